/*
 * Supplies an upload's multipart body and reports its progress. HttpRequest.postStream calls
 * writeTo to send the head, the file in 512 KB chunks and the tail, then calls readFrom with the
 * reply. The running byte count goes to the TransferTask with state 1 while sending, -1 on an
 * error and 0 once the reply arrives.
 */
package com.c.filesync;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

final class UploadBody implements StreamCallback
{
	final HttpRequest http;
	final byte[] head;
	final TransferTask listener;
	final InputStream fileStream;
	final byte[] tail;
	/**
	 * Counts every byte written, framing included, so it ends equal to the length upload passes to
	 * setSize.
	 */
	int sent;
	
	UploadBody(HttpRequest owner, byte[] head, TransferTask listener, InputStream is, byte[] tail)
	{
		this.http = owner;
		this.head = head;
		this.listener = listener;
		this.fileStream = is;
		this.tail = tail;
		this.sent = 0;
	}
	
	//参数os就是向服务器端写数据的输出流
	@Override
	public final boolean writeTo(OutputStream os)
	{
		try
		{
			//上传文件数据流
			// Http发送文件头
			os.write(head);
			sent += head.length;
			if(listener != null) 
				listener.onProgress(1, sent); //TransferTask...1是正常上传
			// Http发送文件内容
			byte[] bufTmp = new byte[524288];
			int nSizeRead = 0;
			while ((nSizeRead = fileStream.read(bufTmp)) > 0)
			{
				os.write(bufTmp, 0, nSizeRead);
				os.flush();
				sent += nSizeRead;
				if(listener != null) 
					listener.onProgress(1, sent); //TransferTask...1是正常上传
			}
			// Http发送文件尾
			os.write(tail);
			sent += tail.length;
			if(listener != null) 
				listener.onProgress(1, sent); //TransferTask...1是正常上传		
		}catch(Exception e)
		{
			if(listener != null) listener.onProgress(-1, sent); //TransferTask...-1是异常状态
			Log.d("dm.error", "SimpleNet.upload()");
		}
		// Returns true even after a failure; errors are signalled only through the -1 progress
		// state.
		return true;
	}

	@Override
	public final void readFrom(InputStream is)
	{
		if(listener != null) listener.setStream(is); //把服务器返回的数据放到了listener对象的stream里
		if(listener != null) listener.onProgress(0, sent); //0代表上传接口返回的数据
	}
}
