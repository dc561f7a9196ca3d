package com.zenribex.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * Reads registry values by running "reg query".
 */

public class WinRegistry {
  public static final int HKEY_CURRENT_USER = 0x80000001;
  public static final int HKEY_LOCAL_MACHINE = 0x80000002;

  /**
   * read a value from the registry
   * @param hkey must be either HKEY_CURRENT_USER or HKEY_LOCAL_MACHINE
   * @param key the registry key path below the hive
   * @param valueName the name of the value to read
   * @return the REG_SZ value or null if it doesn't exist
   */
  public static final String readString(int hkey, String key, String valueName)
  {
    String result = null;

    // get registry path
    String registryPath = null;
    if (hkey == HKEY_CURRENT_USER)
    {
      registryPath = "HKCU\\" + key;
    }
    else if (hkey == HKEY_LOCAL_MACHINE)
    {
      registryPath = "HKLM\\" + key;
    }
    else
    {
      throw new IllegalArgumentException("hkey=" + hkey);
    }

    // run reg query
    Process process = null;
    InputStream is = null;
    try
    {
    	process = Runtime.getRuntime().exec("reg query \"" + registryPath + "\" /v \"" + valueName + "\"");
    	is = process.getInputStream();
    	// The output is read on its own thread while waitFor blocks; join ensures all of it is in
    	// before parsing.
    	StreamReaderThread t = new StreamReaderThread(is);
    	t.start();
    	process.waitFor();
    	t.join();
    	String output = t.getResult();

        // reg.exe query might successfully execute but return an error that the reg value can't be found.
        if (output == null || output.contains("ERROR: "))
        {
          result = null;
        }
        else
        {
        	// parse out the value
        	// output looks like: "    <key>    REG_SZ    <value>"
	      	int p = output.indexOf(REG_SZ);
	      	if (p != -1)
	  		{
	      		// "    OEMCP    REG_SZ    850\r\n" gives "850" after trim; values of other types
	      		// have no REG_SZ and stay null.
	      		result = output.substring(p + REG_SZ.length());
	      		result = result.trim();
	  		}
        }
    }
    catch (Exception e)
    {
    	result = null;
    }
    finally
    {
    	try
    	{
    		if (is != null)
    		{
    			is.close();
    		}
    	}
    	catch (Exception e)
    	{
    		// A failed close discards any value already read.
    		result = null;
    	}
    }

    return result;
  }

  static class StreamReaderThread extends Thread
  {
	    private InputStream is;
	    private StringWriter sw = new StringWriter();
	    // taken in the caller's thread: this thread would wait on WinRegistry's class initialisation
	    private Charset charset = oemCharset;

	    public StreamReaderThread(InputStream is)
	    {
	        this.is = is;
	    }

	    public void run()
	    {
	        try
	        {
	            InputStreamReader reader = new InputStreamReader(is, charset);
	            int c;
	            while ((c = reader.read()) != -1)
	                sw.write(c);
	        }
	        catch (IOException e)
	        {
	        }
	    }

	    public String getResult()
	    {
	    	return sw.toString();
	    }
  }

  private static final String REG_SZ = "REG_SZ";

  /** reg.exe writes its output in the OEM code page, which the registry names */
  private static Charset oemCharset = Charset.defaultCharset();
  /**
   * Runs while the class is initialising, so readString reads through oemCharset's default value
   * declared just above; declaring that field after this block would overwrite the code page found
   * here.
   */
  static
  {
    String codePage = readString(HKEY_LOCAL_MACHINE, "SYSTEM\\CurrentControlSet\\Control\\Nls\\CodePage", "OEMCP");
    // A value of 850 gives "Cp850"; an unknown or unsupported page keeps the default charset.
    if (codePage != null && Charset.isSupported("Cp" + codePage))
    {
      oemCharset = Charset.forName("Cp" + codePage);
    }
  }

  /** utility. can not instantiate */
  private WinRegistry()
  {
  }
}
