package com.lorreria.jzmfsmgjj.bean;

/**
 * Answer to App.User.ResetPwd, in the same envelope as App.User.Register.
 */
public class ResetPwdRequestBean extends AppRegistRequestBean {
}
