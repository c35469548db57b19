/*
 * Empty marker type whose subclasses inherit Serializable through it.
 */
package com.belriza.chongdong.view.music.bean;

import java.io.Serializable;

public class Base implements Serializable{

}
