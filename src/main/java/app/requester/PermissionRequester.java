/*
 * Declares the single step a permission flow calls once per group. The implementation decides how
 * type is presented and when the record's callback fires.
 */
package app.requester;

import app.permission.PermissionGroupRequest;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Asks for one group of permissions (type 1 in the system dialog, type 2 on a settings page) and
 * runs the record's callback when the answer is in.
 */
public interface PermissionRequester {

    void request(List<IPermission> group, int type, PermissionGroupRequest record);
}
