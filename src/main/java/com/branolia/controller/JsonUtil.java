/*
 * Parses a JSON array of jokes with Gson and keeps the entries whose id lies in an inclusive range
 * that starts at start.
 */
package com.branolia.controller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branolia.bean.JokeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class JsonUtil {

	private final String Encoding = "UTF-8";
	
	public ArrayList<JokeBean> parseJson(String str, int start, int length){
		ArrayList<JokeBean> jokList = new ArrayList<JokeBean>();
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds JokeBean
		// objects rather than maps.
		Type type = new TypeToken<LinkedList<JokeBean>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<JokeBean> jokels = gson.fromJson(str, type);
		
	
		Iterator<JokeBean> it = jokels.iterator();
		
		while(it.hasNext()){
			JokeBean jokeBean = it.next();
			// Both ends of the range count. With start 10 and length 5, ids 10 through 15 are
			// kept, which is six ids.
			if (jokeBean.getId() >= start && jokeBean.getId() <= start+length) {
				jokList.add(jokeBean);
				System.out.println("id---->"+jokeBean.getId());
				System.out.println("content----->"+jokeBean.getContent());
			}
			
		}
		
		return jokList;
	}
}
