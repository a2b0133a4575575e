/*
 * Declares one method, t, which takes no arguments and returns nothing.
 */
package com.yanzhenjie.permission;

public interface e {

    void t();

}
