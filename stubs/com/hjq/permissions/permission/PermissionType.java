// Stands in for XXPermissions' permission type (not served): asked in the system dialog, or granted on a settings page.
package com.hjq.permissions.permission;

public enum PermissionType {
    DANGEROUS,
    SPECIAL
}
