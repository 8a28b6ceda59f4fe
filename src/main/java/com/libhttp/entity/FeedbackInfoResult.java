/*
 * Answer of addFeedback, with only HttpResult's error_code and error.
 */
package com.libhttp.entity;

public class FeedbackInfoResult extends HttpResult {
}
