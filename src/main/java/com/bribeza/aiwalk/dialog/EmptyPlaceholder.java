package com.bribeza.aiwalk.dialog;

/**
 * Declares no fields or methods.
 */
public class EmptyPlaceholder {
}
