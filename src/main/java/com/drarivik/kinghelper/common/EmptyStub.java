package com.drarivik.kinghelper.common;

/**
 *  Empty Stub
 */
final class EmptyStub
{
}
