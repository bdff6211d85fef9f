package com.lorreria.jzmfsmgjj.bean;

/**
 * Answer to App.User.UpdateFields, in the same envelope as App.User.Register.
 */
public class UpdateFieldsBean extends AppRegistRequestBean {
}
