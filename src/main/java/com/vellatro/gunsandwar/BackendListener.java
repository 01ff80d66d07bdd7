/*
 * Backend callback with typed success data and a failure carrying no detail.
 */
package com.vellatro.gunsandwar;

public interface  BackendListener<T> {

    public void onSuccess(T data);

    public void onFailure();

}
