/*
 * Declares an interface with no methods, so it defines no requests.
 */
package com.ixrolix.forwardbackup.retrofit;

public interface PostUserRecoverPass {
}
