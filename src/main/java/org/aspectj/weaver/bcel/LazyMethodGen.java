package org.aspectj.weaver.bcel;

/**
 * A generated method, such as the forward method that shadows share.
 */
public class LazyMethodGen {
}
