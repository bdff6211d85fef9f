/*
 * Declares no members; all its content and behaviour come from BaseBean.
 */
package com.lorreria.jzmfsmgjj.bean;

public class OcrYhkBean extends BaseBean{

}
