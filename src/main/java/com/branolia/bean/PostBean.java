/*
 * Immutable post row: the list adapters show name and from, and screens pass id and name to the
 * reader.
 */
package com.branolia.bean;

/**
 * 帖子实体类
 */
public class PostBean {

	private int id;
	private String name;
	private String from;

	public PostBean(int id, String name, String from) {
		this.id = id;
		this.name = name;
		this.from = from;
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getFrom() {
		return this.from;
	}
}
