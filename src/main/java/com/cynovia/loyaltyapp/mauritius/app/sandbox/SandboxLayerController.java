/*
 * Fetches string values from the native library and returns them in decoded form, through one
 * lazily created instance. The static block loads native-lib when the class initialises, before
 * any native method can run. Each decrypt method takes one raw string from its native method and
 * passes it through the StringDecoder held by the static holder. getInstance must be called first:
 * it creates the holder, whose constructor creates both the instance and the decoder that every
 * decrypt method reads.
 */
package com.cynovia.loyaltyapp.mauritius.app.sandbox;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

public class SandboxLayerController {

    static {
        System.loadLibrary("native-lib");
    }

    public String decryptWtf(){

        return holder.getDecoder().decode(wtf());
    }

    public String decryptPushHdKE(){
        ShellApplication.getInstance().getCountryHolder().getCountry().getConfig().getValue();
        return holder.getDecoder().decode(getPushHdKE());
    }

    public String decryptSurveyKey(){

        return holder.getDecoder().decode(surveyKey());
    }

    public String decryptTruipo89(){

        return holder.getDecoder().decode(truipo89());
    }
    public String decryptDobKeyProd(){

        return holder.getDecoder().decode(dobKeyProd());
    }

    public String decryptTyqi12345(){

        return holder.getDecoder().decode(tyqi12345());
    }

    public String decryptXxxyy(){

        return holder.getDecoder().decode(xxxyy());
    }

    public String decryptCInKId(){

        return holder.getDecoder().decode(c$inKId());
    }

    public String decryptKkshId(){

        return holder.getDecoder().decode(kkshId());
    }

    public String decryptMpSearchKy(){

        return holder.getDecoder().decode(mp$search$ky());
    }

    public String decryptRepoolId(){

        return holder.getDecoder().decode(repoolId());
    }



    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private SandboxLayerController(){

    }
    /**
     * The holder is built on the first call only; later calls skip construction and return the
     * instance stored in the static SingletonHolder.instance field.
     */
    public static SandboxLayerController getInstance(){

        if (holder == null){

            holder = new SingletonHolder();
        }

        return SingletonHolder.instance;
    }

    private static SingletonHolder holder;

    /**
     * Only its instance field is static; the decoder belongs to the single holder object kept in
     * the outer static field.
     */
    private static final class SingletonHolder {
        private static SandboxLayerController instance;

        SingletonHolder(){
            if (SingletonHolder.instance == null) {
                synchronized (lock) {
                    SingletonHolder.instance = new SandboxLayerController();
                    decoder = new StringDecoder();
                }
            }
        }
        StringDecoder getDecoder()
        {
            // The constructor sets the decoder only when it is the one creating the instance, so a
            // decoder is created here if it is still missing.
            if(decoder == null)
            {
                decoder = new StringDecoder();
            }
            return decoder;
        }

        private StringDecoder decoder;

        private static final Object lock = new Object();
    }




    /*
    The following section deals with all the native function declarations
     */


    //push key
    private native String getPushHdKE();

    //truipo89
    private native String truipo89();

    //dobkey
    private native String dobKeyProd();

    //tyqi12345
    private native String tyqi12345();

    //xxxyy
    private native String xxxyy();

    public native String surveyKey();

    private native String wtf();

    //c$inKId
    public native String c$inKId();

    //kkshId
    public native String kkshId();

    //mp$search$ky
    public native String mp$search$ky();

    //repoolId
    public native String repoolId();
}
