package com.bribeza.aiwalk.dialog;

/**
 * Posted on EventBus once the cache has been cleared.
 * Declares no fields or methods.
 */
public class CacheClearedEvent {
}
