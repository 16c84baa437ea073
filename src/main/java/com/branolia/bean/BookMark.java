package com.branolia.bean;

/**
 * 书签实体类
 */
public class BookMark {
	
	/**
	 * id stays 0 unless the six-argument constructor is used, which getBookMark does with the row
	 * id it reads back.
	 */
	private int id;
	private int postId;
	private String postName;
	private String partText;
	private String saveTime;
	private int postProgress;

	/**
	 * 构造函数
	 * 
	 * @param postId
	 * @param postName
	 * @param partText
	 * @param saveTime
	 * @param postProgress
	 */
	public BookMark(int postId, String postName, String partText,
			String saveTime, int postProgress) {
		// This constructor leaves id at 0; insertBookMark never writes id, so the table supplies
		// it.
		this.postProgress =postProgress;
		this.postId = postId;
		this.postName = postName;
		this.partText = partText;
		this.saveTime = saveTime;
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 * @param postId
	 * @param postName
	 * @param partText
	 * @param saveTime
	 * @param postProgress
	 */
	public BookMark(int id, int postId, String postName, String partText,
			String saveTime, int postProgress) {
		this.id = id;
		this.postId = postId;
		this.postName = postName;
		this.partText = partText;
		this.saveTime = saveTime;
		this.postProgress = postProgress;
	}

	/**
	 * 构造函数
	 * 
	 * @param postName
	 * @param partText
	 * @param saveTime
	 */
	public BookMark(String postName, String partText, String saveTime) {
		// This constructor leaves id, postId and postProgress at 0.
		this.postName = postName;
		this.partText = partText;
		this.saveTime = saveTime;
	}

	public int getId() {
		return this.id;
	}

	public int getPostId() {
		return this.postId;
	}

	public String getPostName() {
		return this.postName;
	}

	public String getSaveTime() {
		return this.saveTime;
	}

	public String getPartText() {
		return this.partText;
	}

	public int getPostProgress() {
		return this.postProgress;
	}
}
