/*
 * Holds app-wide mutable static settings: the station's display name, stream playlist address and
 * contact number, with the other fields starting empty.
 */
package obnobex.mactechinteractiv.obnobex.Radio_utils;

public class Info {

	 public static String metaDataNoti="";
     public static String EmailId="";
     public static String EmailSubject="";
     public static String GooglePlayURL="";
     public static String StationName="WEB DJ STATION";
     public static String StationURL="https://stream.station.example/live/live.m3u";
     public static String MobileNo="+390000000000";
     public static String WebviewURL="";


}
