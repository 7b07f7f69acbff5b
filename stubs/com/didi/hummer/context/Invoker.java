/*
 * Stand-in for the Hummer JS engine's native invoker type (outside code): a native class that JS
 * reaches by name through invoke('Name', ...).
 */
package com.didi.hummer.context;

public interface Invoker {

    /** The JS class name this invoker serves. */
    String getName();
}
