package com.kwad.sdk.function;

public interface ConfigMapper {
    Object apply(Object data);
}
