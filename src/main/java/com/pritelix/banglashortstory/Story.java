/*
 * Holds one story's display data: its title, its writer name and the asset file name that
 * PoemActivity reads, plus an id and two text fields. It is a plain mutable holder with a getter
 * and a setter for each field. MainActivity fills one Story per list entry through setId,
 * setStoryName, setWriterName and setFileName.
 */
package com.pritelix.banglashortstory;

public class Story {
	private int id;
	private String storyName;
	private String storyDescription;
	private String writerName;
	private String poemDetail;
	private String fileName;

	
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getPoemDetail() {
		return poemDetail;
	}
	public void setPoemDetail(String poemDetail) {
		this.poemDetail = poemDetail;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getStoryName() {
		return storyName;
	}
	public void setStoryName(String storyName) {
		this.storyName = storyName;
	}
	public String getStoryDescription() {
		return storyDescription;
	}
	public void setStoryDescription(String storyDescription) {
		this.storyDescription = storyDescription;
	}
	public String getWriterName() {
		return writerName;
	}
	public void setWriterName(String writerName) {
		this.writerName = writerName;
	}
	
}
