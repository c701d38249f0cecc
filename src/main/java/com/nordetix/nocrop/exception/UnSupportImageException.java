/*
 * Checked exception with no message or cause, raised for an image format the code cannot handle.
 */
package com.nordetix.nocrop.exception;

/**
 * @Descriptioin 不支持的图片格式异常
 */
public class UnSupportImageException extends Exception {
    private static final long serialVersionUID = 1284535621100785802L;

    public UnSupportImageException() {
    }
}
