/*
 * Reports a typed result or an error, each together with a RequestErrorHandler.
 */
package com.nordetix.nocrop.manager;

import com.nordetix.nocrop.listener.RequestErrorHandler;

public interface ResultCallback<T> {

	void onSuccess(T result, RequestErrorHandler handler);

	void onError(RequestErrorHandler handler);
}
