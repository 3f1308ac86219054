/*
 * Fills a table sized by the length of hf.f.a(). Positions come from hf.f's int fields minus one
 * and hold values 1 to 7, so a field equal to 3 maps slot 2. Any field absent at runtime is
 * skipped, and its slot keeps 0.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.hf;

final class TypeOrdinalMap extends Object {
    static final int[]ordinalMap=new int[hf.f.a().length];

    static
        {try{ordinalMap[hf.f.d-1]=1;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.e-1]=2;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.c-1]=3;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.f-1]=4;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.g-1]=5;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.a-1]=6;}catch(NoSuchFieldError e){}
        try{ordinalMap[hf.f.b-1]=7;}catch(NoSuchFieldError e){}}}
