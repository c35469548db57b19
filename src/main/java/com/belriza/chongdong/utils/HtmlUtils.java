package com.belriza.chongdong.utils;

public class HtmlUtils {

    /**
     * Wraps an HTML fragment from the server in a page that fits the phone's width: the viewport
     * follows the device, and images and tables shrink to the page width with their height
     * following.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important; width:100%; height:auto;}"
                + " table{max-width:100% !important;} body{margin:0; padding:0; word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
