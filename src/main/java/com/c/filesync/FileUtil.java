/*
 * Static helpers for local file work: writing streams, bytes and text to a path, creating and
 * deleting files and directory trees, copying and moving files and directories, and converting
 * size strings between units. Many of them catch exceptions and only print them. writeBytesToFile
 * and writeTextToFile report success as a boolean. copyDirectory wraps failures in
 * RuntimeException, which moveDirectory catches so that a failed copy skips the delete.
 */
package com.c.filesync;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public final class FileUtil {
	/**
	 * Copies the stream to localPath in 1 MiB chunks, overwriting any existing file and flushing
	 * after each chunk; the input stream is left open for the caller to close.
	 */
	private static void writeStreamToFile(String localPath, InputStream inputStream)
	{
		try
		{
			File file = new File(localPath);
			FileOutputStream fOutputStream = new FileOutputStream(file);
			byte[] buf = new byte[1024 * 1024];//1M
			int size;
			while((size = inputStream.read(buf, 0, buf.length)) != -1)
			{
				fOutputStream.write(buf, 0, size);
				fOutputStream.flush();
			}
			fOutputStream.close();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Overwrites localPath with the whole array and returns false on IOException; a null array
	 * throws NullPointerException, which is not caught here.
	 */
	public static boolean writeBytesToFile(String localPath, byte[] data)
	{
		boolean ret = true;
		try
		{
			File file = new File(localPath);
			FileOutputStream fOutputStream = new FileOutputStream(file);
			fOutputStream.write(data, 0, data.length);
			fOutputStream.flush();
			fOutputStream.close();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Overwrites localPath with data. The finally block runs before the true is returned, so the
	 * text is flushed and closed first; an IOException during close is only printed and does not
	 * change the result.
	 */
	private static boolean writeTextToFile(String localPath, String data)
	{
	    BufferedWriter writer = null;
	    try
	    {
	        writer = new BufferedWriter(new FileWriter(localPath));
	        writer.write(data);

	        return true;
	    } 
	    catch (FileNotFoundException ex) 
	    {
	        ex.printStackTrace();
	    } 
	    catch (IOException ex) 
	    {
	        ex.printStackTrace();
	    } 
	    finally 
	    {
	        if (writer != null) 
	        {
	            try 
	            {
	                writer.flush();
	                writer.close();
	            } 
	            catch (IOException ex) 
	            {
	                ex.printStackTrace();
	            }
	        }
	    }
	    return false;
	}
	
	/**
	 * mkdir creates only the last path element, so the parent directories must already exist; its
	 * result is not checked.
	 */
	private static void createDir(String dirPath)
	{
	   try
	   {
		   String filePath = dirPath.toString();
		   File file = new File(filePath);
		 
		   if(!file.exists())
		   {
			   file.mkdir();
		   }
	   }
	   catch (Exception e)
	   {
	     e.printStackTrace();
	   }
	}
	
	/**
	 * Creates the file if needed, then replaces its contents with lineText followed by a line
	 * separator.
	 */
	private static void createFileWithText(String filePath, String lineText)
	{
	   try
	   {
		   String fPath = filePath.toString();
		   File file = new File(fPath);
		   if(!file.exists())
		   {
			   file.createNewFile();
		   }
			 
		   FileWriter fileWriter = new FileWriter(file);
		   PrintWriter printWriter = new PrintWriter(fileWriter);
		   printWriter.println(lineText);
		   fileWriter.close();
	   }
	   catch (Exception e)
	   {
	     e.printStackTrace();
	   }
	}
	
	/**
	 * File.delete removes only files and empty directories, and its result is ignored, so a
	 * non-empty directory stays in place.
	 */
	private static void deleteFile(String filePath)
	{
		 try
		 {
			 String fPath = filePath.toString();
			 File file = new File(fPath);
			 file.delete();
		 }
		 catch (Exception e)
		 {
		   e.printStackTrace();
		 }
	}
	
	/**
	 * Children are removed first because File.delete cannot remove a directory that still has
	 * entries.
	 */
	private static void deleteDirectory(String dirPath)
	{
		try
		{
			deleteChildren(dirPath);
			
			String dPath = dirPath.toString();
			File file = new File(dPath);
			file.delete();
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing for a missing path or a plain file. Child paths get a separator added unless
	 * dirPath already ends with one: "/a/" and "b" give "/a/b". Subdirectories are emptied
	 * recursively and then removed through deleteDirectory.
	 */
	private static void deleteChildren(String dirPath)
	{
       File tempFile = new File(dirPath);
       if(!tempFile.exists() || !tempFile.isDirectory())
       {
    	   return; 
       }
       
       String[] subFileDirNames = tempFile.list();
       File tempSubFileDir = null;

       for(int i = 0; i < subFileDirNames.length; ++i)
       {
    	   if(dirPath.endsWith(File.separator) )
           { 
    		   tempSubFileDir = new File(dirPath + subFileDirNames[i]);
           }
    	   else
           { 
    			  tempSubFileDir = new File(dirPath + File.separator + subFileDirNames[i]);
           }
    	   
    	   if(tempSubFileDir.isFile()) 
           {
    		   tempSubFileDir.delete();
           }
    	   
    	   if(tempSubFileDir.isDirectory()) 
           {
    		   deleteChildren(dirPath + "/" + subFileDirNames[i]);
    		   deleteDirectory(dirPath + "/" + subFileDirNames[i]);
           }
       }

	}
	
	/**
	 * dstDirPath is opened as the output file itself, so it must name a file, not a directory; a
	 * missing source copies nothing and raises no error.
	 */
	private static void copyFile(String srcFilePath, String dstDirPath)
	{
		try 
		{
            int byteNum; 
            File srcFile = new File(srcFilePath); 
            if (srcFile.exists()) 
            { 
                InputStream inputStream = new FileInputStream(srcFilePath); 
                FileOutputStream outputStream = new FileOutputStream(dstDirPath); 
                byte[] buffer = new byte[1444]; 
                while ((byteNum = inputStream.read(buffer)) != -1)
                { 
                	outputStream.write(buffer, 0, byteNum); 
                } 
                outputStream.close(); 
                inputStream.close(); 
            } 
        }
        catch (Exception e)
        {
           e.printStackTrace(); 
        }
	}
	
	/**
	 * mkdirs creates the destination and any missing parents. Files are copied by name in 5 KiB
	 * chunks and subdirectories recursively, and the first exception stops the whole copy as a
	 * RuntimeException.
	 */
	private static void copyDirectory(String srcDirPath, String dstDirPath)
	{
		try
		{
        new File(dstDirPath).mkdirs(); 
        File sourceDirectory = new File(srcDirPath); 
        String[] subFileDirNames = sourceDirectory.list(); 
        File tempSubFileDir = null; 
        for (int i = 0; i < subFileDirNames.length; i++)
        { 
            if (srcDirPath.endsWith(File.separator)) 
            { 
            	tempSubFileDir = new File(srcDirPath+ subFileDirNames[i]); 
            } 
            else 
            { 
                tempSubFileDir = new File(srcDirPath + File.separator + subFileDirNames[i]); 
            } 
            if (tempSubFileDir.isFile())
            { 
            	//Copy the file.
            	FileInputStream inputStream = new FileInputStream(tempSubFileDir);
            	FileOutputStream outputStream = new FileOutputStream(dstDirPath + "/" +
                      (tempSubFileDir.getName()).toString());
            	
            	byte[] buffer = new byte[1024 * 5];
            	int byteNum;
                while ((byteNum = inputStream.read(buffer)) != -1)
                {
                	outputStream.write(buffer, 0, byteNum);
                }
                
                outputStream.flush(); 
                outputStream.close(); 
                inputStream.close(); 
            } 
            if (tempSubFileDir.isDirectory())
            { 
            	//Copy the subdirectory.
            	copyDirectory(srcDirPath + "/" + subFileDirNames[i],dstDirPath + "/" + subFileDirNames[i]);
            } 
        }  
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Like copyFile, but the finally block closes both streams even when a read or write fails
	 * partway.
	 */
	private static void copyFileSimple(String srcFilePath, String dstFilePath)
	{
		try 
        { 
            int byteNum; 
            File srcFile = new File(srcFilePath); 
            if (srcFile.exists()) 
            { 
                InputStream inputStream = new FileInputStream(srcFilePath); 
                FileOutputStream outputStream = new FileOutputStream(dstFilePath); 
                byte[] buffer = new byte[1444]; 
                try
                {
                    while ((byteNum = inputStream.read(buffer)) != -1)
                    { 
                    	outputStream.write(buffer, 0, byteNum); 
                    } 
                }
                finally
                {
                    outputStream.close(); 
                    inputStream.close(); 
                }
            } 
        }
        catch (Exception e)
        {
        	e.printStackTrace(); 
        } 
	}
	
	/**
	 * The source is deleted only after copyDirectory returns; if the copy throws, the
	 * RuntimeException is printed and the source stays intact.
	 */
	private static void moveDirectory(String srcDirPath, String dstDirPath)
	{
		try
		{
			copyDirectory(srcDirPath, dstDirPath);
			deleteDirectory(srcDirPath);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses a size such as "2 KB", where one character sits between the number and the unit.
	 * "KB", "MB" and "GB" are checked before "B" because they also end in "B". With a null unit,
	 * only the number text is returned ("2"). With SIZE_UNIT_B, 2 x 1024 gives "2048.0B". A string
	 * with no unit is read as bytes, and text that does not parse throws NumberFormatException.
	 */
	private static String formatSize(String size,SizeUnit unit)
	{
		float filesize = 0; 
		String retStr = new String();
		if (size.endsWith("KB"))
		{
			String tmp = size.substring(0, size.length()-3);
			filesize = Float.parseFloat(tmp);
			filesize *= 1024;
			retStr = tmp;
		}
		else if(size.endsWith("MB"))
		{
			String tmp = size.substring(0, size.length()-3);
			filesize = Float.parseFloat(tmp);
			filesize *= 1024*1024;
			retStr = tmp;
		}
		else if(size.endsWith("GB"))
		{
			String tmp = size.substring(0, size.length()-3);
			filesize = Float.parseFloat(tmp);
			filesize *= 1024*1024*1024;
			retStr = tmp;
		}
		else if(size.endsWith("B"))
		{
			String tmp = size.substring(0, size.length()-2);
			filesize = Float.parseFloat(tmp);
			retStr = tmp;
		}
		else
		{
			filesize = Float.parseFloat(size);
			retStr = size;
		}

		if (unit == null)
		{
			return retStr;
		}

		switch(unit)
		{
			case SIZE_UNIT_KB:
				retStr = String.valueOf(filesize / 1024) + "KB";
				break;
			case SIZE_UNIT_MB:
				retStr = String.valueOf(filesize / 1024 / 1024) + "MB";
				break;
			case SIZE_UNIT_GB:
				retStr = String.valueOf(filesize / 1024 / 1024 / 1024) + "GB";
				break;
			case SIZE_UNIT_B:
				retStr = String.valueOf(filesize) + "B";
				break;
			default:
				break;
		}

		return retStr;
	}

}
