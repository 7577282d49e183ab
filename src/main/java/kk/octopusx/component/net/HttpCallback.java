/*
 * Result contract for the asynchronous requests, with one success path carrying an untyped payload
 * and one error path with a code and message.
 */
package kk.octopusx.component.net;

public interface HttpCallback {
	void onSuccess(Object response);
	void onError(int errorCode, String errorMsg);
}
