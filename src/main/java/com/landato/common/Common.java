package com.landato.common;

public class Common {
    public interface Listener{
    }
}
