/*
 * Callback with one method for typed results and one for failures.
 */
package com.ixmerix.lgb.listener;

public interface LGBListener<T> {

	void onRequestSuccess(T data);

	void onRequestFailure(Exception e);

}
