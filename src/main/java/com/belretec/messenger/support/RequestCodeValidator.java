/*
 * Single-method contract that receives a permission request code to validate.
 */
package com.belretec.messenger.support;

public interface RequestCodeValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
