/*
 * Manages a SQLite database that ships as a raw resource and is copied into the app's database
 * folder. checkDataBase tells whether that copy exists, and copyDataBase writes it. The query
 * methods read posts and read, add or delete bookmarks. Each of them opens the file itself through
 * the shared database field and closes it before returning. So on a fresh install copyDataBase
 * must have run first, or opening fails.
 */
package com.branolia.controller;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.example.actionbardemo.R;
import com.branolia.bean.BookMark;
import com.branolia.bean.PostBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DataBaseUtil {
	
	/**
	 * This is public, static and not final, so every instance builds its paths from whatever value
	 * it holds at the time of the call.
	 */
	public  static String dbName = "mydate.db"; // 保存的数据库文件名
	/**
	 * This is static, so the most recent constructor call sets it for all instances. It ends with
	 * a slash so that dbName can be appended directly.
	 */
	private static String DATABASE_PATH; // 在手机里存放数据库的位置

	private SQLiteOpenHelper myhelper;
	private SQLiteDatabase database;

	private Context context;// 上下文

	public DataBaseUtil(Context context) {

		this.context = context;
		// The app's own database folder, e.g. "/data/data/com.x/databases/" on a device.
		DATABASE_PATH = context.getDatabasePath(dbName).getParent() + "/";
	}
	
	/**
	 * 判断数据库是否存在
	 * @return
	 */
	public boolean checkDataBase(){
		SQLiteDatabase checkDB = null;
		try {
			String databaseFilename = DATABASE_PATH + dbName;
			// Opening read-only throws SQLiteException if the file is missing or unreadable. The
			// empty catch then leaves checkDB null, and the method returns false.
			checkDB = SQLiteDatabase.openDatabase(databaseFilename, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB == null ? false : true;
	}

	// 复制文件里的数据库到指定文件内
	public void copyDataBase() throws IOException {
		String databaseFilenames = DATABASE_PATH + dbName;

		File dir = new File(DATABASE_PATH);
		// 如果目录不存在，创建这个目录
		if (!dir.exists()) {
			// mkdir creates only the last folder level, and its result is ignored. If the folder
			// cannot be made, the FileOutputStream below throws instead.
			dir.mkdir();
		}
		// Any existing file with this name is overwritten from the start.
		FileOutputStream os = new FileOutputStream(databaseFilenames);// 得到数据库文件的写入流
		InputStream is = context.getResources()
				.openRawResource(R.raw.mydate);// 得到数据库文件的数据流
		byte[] buffer = new byte[8192];
		int count = 0;
		// read returns -1 at the end of the resource, which ends the loop. For example, a
		// 20000-byte resource is written as 8192, 8192 and then 3616 bytes.
		while ((count = is.read(buffer)) > 0) {
			os.write(buffer, 0, count);
			os.flush();
		}

		// The streams are closed only when the loop finishes without an exception. An IOException
		// from read or write goes to the caller.
		is.close();
		os.close();
	}
	

	// 根据所选的type来选取标题
	public ArrayList<PostBean> getListStrByType(int type) {
		ArrayList<PostBean> list = new ArrayList<PostBean>();
		// 显示数据库中字段type=type的内容
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READONLY);
		String sql = "select * from posts where type=?";
		// The int is bound as text, so type 3 is sent as "3".
		Cursor cursor = database.rawQuery(sql,
				new String[] { type + "" });// 参数1是要执行的sql语句，参数2是占位符？的内容
		// If no row matches, moveToFirst leaves the cursor past the end, the loop never runs, and
		// an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
            String from = cursor.getString(cursor.getColumnIndex("afrom"));

			PostBean postBean = new PostBean(id, name,from);
			list.add(postBean);
			// 移至到下一行
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return list;
	}

	// 根据文章id读取内容地址
	public String getAddr(int id) {
		String addr = null;
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READONLY);
		// Only the first matching row's addr is read. An unknown id returns null.
		String sql = "select *from posts where id=?";
		Cursor cursor = database.rawQuery(sql,
				new String[] { id + "" });// 参数1是要执行的sql语句，参数2是占位符？的内容
		if (cursor.moveToFirst()) {
			addr = cursor.getString(cursor.getColumnIndex("addr"));
		}
		cursor.close();
		database.close();
		return addr;
	}

	// 向书签里插入数据
	public void insertBookMark(BookMark bookMark) {
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READWRITE);
		String sql = "insert into bookmark(post_id,post_name,save_time,part_text,post_progress)"
				+ "values (?,?,?,?,?)";
		// Every value is passed as a String, the ints included. A null name, time or text becomes
		// the text "null" through String.valueOf. The id column is not set here, so the table
		// supplies it.
		database.execSQL(sql, new Object[] {
				String.valueOf(bookMark.getPostId()),
				String.valueOf(bookMark.getPostName()),
				String.valueOf(bookMark.getSaveTime()),
				String.valueOf(bookMark.getPartText()),
				String.valueOf(bookMark.getPostProgress()) });
		System.out.println("insert success!");
		database.close();
	}

	// 删除数据库中的书签
	public void delBookMarkById(String id) {
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READWRITE);
		String sql = "delete from bookmark where id=?";
		// An id that matches no row deletes nothing, yet the toast below is still shown.
		database.execSQL(sql, new String[] { id });
		// Because a Toast is shown, this method has to be called on a thread with a Looper,
		// normally the UI thread.
		Toast.makeText(context, "书签删除成功", Toast.LENGTH_SHORT).show();
		database.close();
	}

	// 获取数据库中书签
	public ArrayList<BookMark> getBookMark() {
		ArrayList<BookMark> list = new ArrayList<BookMark>();
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READONLY);
		// There is no ORDER BY, so rows come back in whatever order SQLite returns them.
		String sql = "select *from  bookmark";
		Cursor cursor = database.rawQuery(sql, null);// 参数1是要执行的sql语句，参数2是占位符？的内容
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			int postId = cursor.getInt(cursor.getColumnIndex("post_id"));
			String postName = cursor.getString(cursor
					.getColumnIndex("post_name"));
			String partText = cursor.getString(cursor
					.getColumnIndex("part_text"));
			String saveTime = cursor.getString(cursor
					.getColumnIndex("save_time"));
			int postProgress = cursor.getInt(cursor
					.getColumnIndex("post_progress"));
			// This uses the constructor that keeps the row id, which delBookMarkById later needs
			// as a string.
			BookMark bookmark = new BookMark(id, postId, postName, partText,
					saveTime, postProgress);
			list.add(bookmark);
			// 移至到下一行
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return list;
	}

	// 获取搜索结果
	public ArrayList<PostBean> getSearchResult(String postName) {
		ArrayList<PostBean> list = new ArrayList<PostBean>();
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + dbName, null,
				SQLiteDatabase.OPEN_READONLY);
		// An empty term returns an empty list instead of matching every post through "%%". A null
		// term throws NullPointerException here.
		if(postName.equals("")) {
			database.close();
			return list;
		}
		String sql = "select * from posts where name like ?";
		Cursor cursor = database.rawQuery(sql,
				new String[] { "%"+postName+"%" });// 参数1是要执行的sql语句，参数2是占位符？的内容
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
	        String from = cursor.getString(cursor.getColumnIndex("afrom"));
			PostBean postBean = new PostBean(id, name,from);
			list.add(postBean);
			// 移至到下一行
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return list;
	}

}
