/*
 * Declares no fields or methods; the class body is empty.
 */
package com.fenroren.xiaoniu.base;

public class Urls {
}
