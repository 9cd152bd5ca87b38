/*
 * TransferTask that records upload progress under a lock. UploadBody feeds it byte counts and then
 * the reply stream; on the final 0 event it checks the reply with CloudApi.parseStream and turns a
 * non-OK result into state -1. State starts at -2 before any event, and the getters let a poller
 * follow the transfer.
 */
package com.c.filesync;

import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*---文件上传实现---*/
final class UploadImpl implements TransferTask
{
	final FileFetcher owner;
	private InputStream stream;
	private long uploaded;
	private int state;
	private Lock lock;
	private long total;
	
	UploadImpl(FileFetcher owner)
	{
		this.owner = owner;
		lock = new ReentrantLock(); //锁
		state = -2;
	}
	
	@Override
	public final void setStream(InputStream stream)
	{
		this.stream = stream;
	}

	@Override
	public final void close()
	{
	}

	@Override
	public final boolean isComplete()
	{
		return false;
	}

	@Override
	public final void onProgress(int state, long progress)
	{
		lock.lock();
		switch(state)
		{
		case -1: //异常
			this.state = state;
			break;
		case 0: //上传结束，检查返回结果
			// Depends on setStream having run first, which UploadBody.readFrom does just before it
			// sends state 0.
			if(CloudApi.parseStream(stream) != ResultCode.FSE_OK) 
				this.state = -1;
			else 
				this.state = state;
			break;
		case 1: //进度
			uploaded = progress;
			this.state = state;
			break;
		}
		Log.d("dm.error", "KDUploadImpl.OnUpload():"+this.state);
		lock.unlock();
	}
	
	@Override
	public final void setSize(long size)
	{
		total = size;
	}

	public final long getUploaded()
	{
		return uploaded;
	}

	public final int getState()
	{
		return state;
	}
	
	public final void setState(int state)
	{
		this.state = state;
	}
	
	@Override
	public final long getLength()
	{
		return total;
	}
	
	@Override
	public final InputStream openStream()
	{
		return stream;
	}
}
