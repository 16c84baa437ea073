/*
 * Keeps a static reference to the running Application, set in onCreate, so screens can register
 * through getInstance and exit can finish every registered one. getInstance returns null until
 * onCreate has run.
 */
package com.branolia.controller;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用的Application：记住每个界面，退出时一起关闭
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有记住的Activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
	}
}
