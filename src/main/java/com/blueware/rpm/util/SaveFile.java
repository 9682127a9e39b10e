/*
 * Writes text to the file at the given path and replaces any existing content.
 */
package com.blueware.rpm.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class SaveFile {

	/**
	 * 写入文件，覆盖方式
	 * @param data
	 * @param path
	 */
	public static void WriteStringToFile(String data,String path)  
	    {  
	        File file2save;  
	        file2save = new File(path);  
	  
	        PrintStream printStream;  
	        try {  
	            printStream = new PrintStream(new FileOutputStream(file2save));  
	            // println adds its own newline after the embedded one, so a header line and a
	            // blank line come before the data.
	            printStream.println("Strack Traces\n");  
	            printStream.append(data);  
	            printStream.close();  
	        } catch (FileNotFoundException e) {  
	            // Only a path that cannot be opened is reported, by stack trace, and nothing is
	            // thrown to the caller.
	            e.printStackTrace();  
	        }  
	    }  
}
