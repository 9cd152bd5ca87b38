/*
 * Plain holder of upload counters for one FileFetcher. toJson formats the current and total bytes,
 * the state and the file counts into a JSON-like string with single quotes.
 */
package com.c.filesync;

/*---上传进度---*/
public final class UploadProgress extends SqlLiteral
{
	final FileFetcher owner;

	public int state; // 上传进度状态

	public long curSize; // 当前文件大小

	public int fileTotal; // 上传文件总数

	public int fileCount; // 上传文件个数

	public boolean finished; // 上传状态

	public long total; // 当前文件总大小
	
	public UploadProgress(FileFetcher owner)
	{
		this.owner = owner;
	}
	
	private String toJson()
	{
		return String.format("{'nCurSize':%d,'lTotal':%d,'state':%d,'nFileTotal':%d,'nFileCount':%d}",
				curSize, total, state, fileTotal, fileCount);
	}
}
