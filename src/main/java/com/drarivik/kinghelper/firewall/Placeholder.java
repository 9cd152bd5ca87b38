/*
 * An empty class that declares no fields or methods.
 */
package com.drarivik.kinghelper.firewall;

final class Placeholder
{
}
