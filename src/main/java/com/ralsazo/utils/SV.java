/*
 * Sets text on TextView and EditText fields and toggles their visibility: a field is filled and
 * shown only when its source strings or views have content, and it is set to GONE otherwise. The
 * three-argument overloads first test a condition string; when it is empty they hide the field
 * without touching its text, and otherwise they delegate to the matching varargs overload. Every
 * overload tolerates a null target view.
 */
package com.ralsazo.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class SV {
    /**
     * show(t, s) binds to the TextView String-varargs overload; overloads are chosen by the static
     * type of the first argument, so an EditText held as a TextView lands here.
     */
    public static void show(TextView t,String condition,String s){
        if (StringUtil.isNotEmpty(condition)){
            show(t,s);
        }else{
            if (t!=null){
                t.setVisibility(View.GONE);
            }
        }
    }

    public static void show(EditText e,String condition,String s){
        if (StringUtils.isNotEmpty(condition)){
            show(e,s);
        }else{
            if (e!=null){
                e.setVisibility(View.GONE);
            }
        }
    }

    public static void show(EditText e,String condition,TextView s){
        if (StringUtils.isNotEmpty(condition)){
            show(e,s);
        }else{
            if (e!=null){
                e.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Here show(e, s) resolves to the EditText-varargs overload, the most specific match, rather
     * than the TextView one.
     */
    public static void show(EditText e,String condition,EditText s){
        if (StringUtils.isNotEmpty(condition)){
            show(e,s);
        }else{
            if (e!=null){
                e.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The buffer serves only as an emptiness test: each non-empty piece is appended, but the text
     * finally set comes from StringUtil.toString applied to the whole array.
     */
    public static void show(TextView t,String ...s){
        StringBuffer sb=new StringBuffer();
        for (String s1:s){
            if (StringUtils.isNotEmpty(s1)){
                sb.append(StringUtil.toString(s1));
            }
        }
        if (StringUtil.isNotEmpty(sb)){
            // VISIBLE is forced only when the view is GONE, because checkVisibity treats INVISIBLE
            // as already shown; an INVISIBLE view stays invisible while its text changes.
            if (!checkVisibity(t)&&t!=null){
                t.setVisibility(View.VISIBLE);
            }
            if (t!=null){
               t.setText(StringUtil.toString(s));
            }

        }else{
            // Only views that are VISIBLE or INVISIBLE are hidden; a GONE view is left as it is.
            if (checkVisibity(t)&&t!=null){
                t.setVisibility(View.GONE);

            }
        }
    }


    public static void show(EditText e,String ...s){
        StringBuffer sb=new StringBuffer();
        for (String e1:s){
            if (StringUtils.isNotEmpty(e1)){
                sb.append(StringUtil.toString(e1));
            }
        }
        if (StringUtil.isNotEmpty(sb)){
            if (!checkVisibity(e)&&e!=null){
                e.setVisibility(View.VISIBLE);
            }
            if (e!=null){
                e.setText(StringUtil.toString(s));
            }

        }else{
            if (checkVisibity(e)&&e!=null){
                e.setVisibility(View.GONE);

            }
        }
    }

    public static void show(EditText e,TextView ...t){
        StringBuffer sb=new StringBuffer();
        for (TextView t1:t){
            if (StringUtil.isNotEmpty(t1)){
                sb.append(StringUtil.toString(t1));
            }
        }
        if (StringUtil.isNotEmpty(sb)){
            if (!checkVisibity(e)&&e!=null){
                e.setVisibility(View.VISIBLE);
            }
            if (e!=null){
                e.setText(StringUtil.toString(t));
            }

        }else{
            if (checkVisibity(e)&&e!=null){
                e.setVisibility(View.GONE);
            }
        }
    }

    public static void show(EditText e,EditText ...ss){
        StringBuffer sb=new StringBuffer();
        for (EditText ee:ss){
            // Each EditText is wrapped in a one-element array so StringUtil's array overloads can
            // test and read it on its own.
            if (StringUtil.isNotEmpty(new EditText[]{ee})){
                sb.append(StringUtil.toString(new EditText[]{ee}));
            }
        }

        if (StringUtil.isNotEmpty(sb)){
            if (!checkVisibity(e)&&e!=null){
                e.setVisibility(View.VISIBLE);
            }
            if (e!=null){
                e.setText(StringUtil.toString(ss));
            }

        }else{
            if (checkVisibity(e)&&e!=null){
                e.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports whether the view takes layout space: true for VISIBLE or INVISIBLE, false for GONE
     * or for a null view.
     */
    private static boolean checkVisibity(TextView t){
        if (t==null){
            return  false;
        }
        if (t.getVisibility()== View.VISIBLE||t.getVisibility()== View.INVISIBLE){
            return  true;
        }else{
            return false;
        }
    }

    private static boolean checkVisibity(EditText t){
        if (t==null){
            return  false;
        }
        if (t.getVisibility()== View.VISIBLE||t.getVisibility()== View.INVISIBLE){
            return  true;
        }else{
            return false;
        }
    }
}
