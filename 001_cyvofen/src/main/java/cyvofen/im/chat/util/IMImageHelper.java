/*
 * Derives sized variants of an image URL by inserting a size suffix before the extension. It also
 * checks whether an image named by a service URL already exists in the chat image cache folder.
 * Cached files there keep the extension after a double underscore instead of a dot.
 */
package cyvofen.im.chat.util;

import java.io.File;

public class IMImageHelper {
	
	public static final int FULL_SCALE = 0;  
	public static final int $200_200 = 1;
	public static final int $160_160 = 2;
    public static final int $640_640 = 3;
    public static final int $1024_1024 = 4;
	
    /**
     * Example: "p/cat.jpg" with $160_160 gives "p/cat_160_160.jpg". FULL_SCALE or any unknown code
     * returns the URL unchanged. For a sized code, a URL with no dot makes del -1, and substring
     * throws.
     */
    public static String getImageUrl(String imageURL, int scaleSize) {
    	if(imageURL == null) return null;
        String newimageURL;
        int del = imageURL.lastIndexOf(".");
        switch (scaleSize) {
        	case $200_200:
        		newimageURL=imageURL.substring(0, del)+"_200_200."+imageURL.substring(del+1,imageURL.length());
        		break;
        	case $640_640:
        		newimageURL=imageURL.substring(0, del)+"_640_640."+imageURL.substring(del+1,imageURL.length());
        		break;
        	case $160_160:
        		newimageURL=imageURL.substring(0, del)+"_160_160."+imageURL.substring(del+1,imageURL.length());
        		break;
        	case $1024_1024:
        		newimageURL=imageURL.substring(0, del)+"_1024_1024."+imageURL.substring(del+1,imageURL.length());
        		break;
        	case FULL_SCALE:
        	default:
        		newimageURL = imageURL;
        		break;
        }
        return newimageURL;
    }
    
    public static boolean hasLocal(String serviceUrl) {
    	String type = serviceUrl.substring(serviceUrl.lastIndexOf(".")+1);
		String imgname = serviceUrl.substring(serviceUrl.lastIndexOf("/")+1, serviceUrl.lastIndexOf("."));
		String fileName = imgname+"__"+type;
		String localUrl = IMChatCacheFolderUtil.getImageCacheFolder()+fileName;
		File f = new File(localUrl);
		return f.exists();
    }
	
}
