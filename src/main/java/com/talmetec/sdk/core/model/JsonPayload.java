/*
 * Declares a subclass of PayloadBase that adds no fields or methods.
 */
package com.talmetec.sdk.core.model;

public class JsonPayload extends PayloadBase {
}
