/*
 * Empty placeholder type with no fields or methods; instances carry no data.
 */
package com.fenroren.xiaoniu.activity.bean;

public class AboutBean {
    
}
