/*
 * Carries a failed upload's HTTP exchange as a Throwable: the URL, the status code, a message and
 * the response body, all fixed at construction and shown together by toString.
 */
package com.jalnezo.comm.widget.global.extend;

import java.net.URL;

/**
 * Holds the request URL, HTTP status, message and response body. getMessage returns the message
 * stored here, not one passed to Throwable.
 */
public class UploadError extends Throwable {
		private final URL url;
		private final int httpStatsCode;
		private final String message;
		private final String body;
		/**
		 * The superclass gets neither message nor cause, so getCause is null and the message lives
		 * only in the field.
		 */
		public UploadError(URL url, int httpStatsCode, String message, String body) {
				this.url = url;
				this.httpStatsCode = httpStatsCode;
				this.message = message;
				this.body = body;
		}
		
		@Override
		public String toString() {
				return "UploadError{" +
					"url=" + url +
					", httpStatsCode=" + httpStatsCode +
					", message='" + message + '\'' +
					", body='" + body + '\'' +
					'}';
		}
		
		public String getBody() {
				return body;
		}
		
		public int getHttpStatsCode() {
				return httpStatsCode;
		}
		
		@Override
		public String getMessage() {
				return message;
		}
		
		public URL getUrl() {
				return url;
		}
}
