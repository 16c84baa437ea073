/*
 * Has no setters or constructor, so its fields are filled only by reflection.
 */
package com.branolia.bean;

/**
 * 笑话实体类，由Gson从joke.json读出
 */
public class JokeBean {

	private int id;
	private String content;

	public int getId() {
		return this.id;
	}

	public String getContent() {
		return this.content;
	}
}
