/*
 * Builds the fixed tool lists, the banner list and the file list for the home screen. Each tool
 * method creates new beans on every call, pairs a label taken from a string resource with an icon
 * resource id, and returns the entries in insertion order. Labels come from ResToStringUtil, or
 * from context.getString where a Context is passed. getFileBeanLst is the only method that reads
 * the file system.
 */
package com.lorreria.jzmfsmgjj.utils.home;

import android.content.Context;

import com.lorreria.jzmfsmgjj.bean.FileListBean;
import com.lorreria.jzmfsmgjj.bean.HomeBannerData;
import com.lorreria.jzmfsmgjj.bean.ToolNameDesResData;
import com.lorreria.jzmfsmgjj.bean.ToolNameResData;
import com.lorreria.jzmfsmgjj.utils.videocamera.ResToStringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.documents.DocumentFileFilter;

/**
 * 首页的一些工具类方法
 */
public class HomeToolsUtils {

    /**
     * 获取卡片工具列表
     */
    public static List<ToolNameResData> getCardList(){
        // Seven entries are added in data1 to data7 order; every call returns a new mutable
        // ArrayList, so a caller's changes do not carry into later calls.
        List<ToolNameResData> list = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(ResToStringUtil.getResToString(2131755529));
        data1.setResId(2131558440);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(ResToStringUtil.getResToString(2131755530));
        data2.setResId(2131558410);
        ToolNameResData data3 = new ToolNameResData();
        data3.setName(ResToStringUtil.getResToString(2131755531));
        data3.setResId(2131558431);
        ToolNameResData data4 = new ToolNameResData();
        data4.setName(ResToStringUtil.getResToString(2131755525));
        data4.setResId(2131558524);
        ToolNameResData data5 = new ToolNameResData();
        data5.setName(ResToStringUtil.getResToString(2131755526));
        data5.setResId(2131558400);
        ToolNameResData data6 = new ToolNameResData();
        data6.setName(ResToStringUtil.getResToString(2131755527));
        data6.setResId(2131558450);
        ToolNameResData data7 = new ToolNameResData();
        data7.setName(ResToStringUtil.getResToString(2131755528));
        data7.setResId(2131558553);
        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);
        list.add(data5);
        list.add(data6);
        list.add(data7);
        return list;
    }

    /**
     * 获取BannerData
     */
    public static List<HomeBannerData> getHomeBannerLst(){
        // Always exactly one banner entry, which holds only an image resource and no text.
        List<HomeBannerData> lst = new ArrayList<>();
        HomeBannerData data = new HomeBannerData();
        data.setImgRes(2131558470);
        lst.add(data);
        return lst;
    }

    /**
     * 获取首页第一排按钮
     */
    public static List<ToolNameResData> getHorToolLst(Context context) {
        // Labels are resolved through the given Context, so they follow that Context's resources
        // and locale at call time; four entries are returned, data1 first.
        List<ToolNameResData> dataList = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(context.getString(2131755301));
        data1.setResId(2131558559);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(context.getString(2131755532));
        data2.setResId(2131558487);
        ToolNameResData data3 = new ToolNameResData();
        data3.setName(context.getString(2131755137));
        data3.setResId(2131558474);
        ToolNameResData data4 = new ToolNameResData();
        data4.setName(context.getString(2131755530));
        data4.setResId(2131558486);

        dataList.add(data1);
        dataList.add(data2);
        dataList.add(data3);
        dataList.add(data4);
        return dataList;
    }


    /**
     * 获取PDF处理工具列表
     */
    public static List<ToolNameResData> getPdfToolLst(){
        // Two entries are returned, data1 then data2.
        List<ToolNameResData> dataList = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(ResToStringUtil.getResToString(2131755549));
        data1.setResId(2131558560);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(ResToStringUtil.getResToString(2131755544));
        data2.setResId(2131558532);
        dataList.add(data1);
        dataList.add(data2);
        return dataList;
    }

    /**
     * 获取首页下半部分的按钮列表
     */
    public static List<ToolNameDesResData> getSpanToolLst(Context context) {
        // Each entry carries a title, a description and an icon. Only tool1 sets skipInt, to 0, so
        // the other three keep whatever default ToolNameDesResData gives that field.
        List<ToolNameDesResData> toolTypes = new ArrayList<>();
        ToolNameDesResData tool0 = new ToolNameDesResData();
        tool0.setName(context.getString(2131755142));
        tool0.setDesc(context.getString(2131755143));
        tool0.setResId(2131558478);
        ToolNameDesResData tool1 = new ToolNameDesResData();
        tool1.setName(context.getString(2131755138));
        tool1.setDesc(context.getString(2131755139));
        tool1.setResId(2131558471);
        tool1.setSkipInt(0);
        ToolNameDesResData tool2 = new ToolNameDesResData();
        tool2.setName(context.getString(2131755302));
        tool2.setDesc(context.getString(2131755303));
        tool2.setResId(2131558477);
        ToolNameDesResData tool3 = new ToolNameDesResData();
        tool3.setName(context.getString(2131755129));
        tool3.setDesc(context.getString(2131755130));
        tool3.setResId(2131558479);
        toolTypes.add(tool0);
        toolTypes.add(tool1);
        toolTypes.add(tool2);
        toolTypes.add(tool3);
        return toolTypes;
    }

    /**
     * 获取其他工具列表
     */
    public static List<ToolNameResData> getOtherList(){
        // The returned list holds two entries, in data1 then data2 order.
        List<ToolNameResData> list = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(ResToStringUtil.getResToString(2131755538));
        data1.setResId(2131558466);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(ResToStringUtil.getResToString(2131755539));
        data2.setResId(2131558569);
        ToolNameResData data3 = new ToolNameResData();
        data3.setName(ResToStringUtil.getResToString(2131755540));
        data3.setResId(2131558602);
        list.add(data1);
        list.add(data2);
        return list;
    }

    /**
     * 获取证件工具列表
     */
    public static List<ToolNameResData> getTicketList(){
        // Two entries are returned, data1 then data2.
        List<ToolNameResData> list = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(ResToStringUtil.getResToString(2131755532));
        data1.setResId(2131558455);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(ResToStringUtil.getResToString(2131755535));
        data2.setResId(2131558427);
        list.add(data1);
        list.add(data2);
        return list;
    }

    /**
     * 获取图片工具集合
     */
    public static List<ToolNameResData> getPictureList(){
        // The returned list holds a single entry, data1.
        List<ToolNameResData> list = new ArrayList<>();
        ToolNameResData data1 = new ToolNameResData();
        data1.setName(ResToStringUtil.getResToString(2131755553));
        data1.setResId(2131558533);
        ToolNameResData data2 = new ToolNameResData();
        data2.setName(ResToStringUtil.getResToString(2131755306));
        data2.setResId(2131558530);
        ToolNameResData data3 = new ToolNameResData();
        data3.setName(ResToStringUtil.getResToString(2131755041));
        data3.setResId(2131558529);
        list.add(data1);
        return list;
    }

    /**
     * 获取外部文件目录中经过筛选的文件
     */
    public static List<FileListBean> getFileBeanLst(Context context) {
        // If getExternalFilesDir returns null, String.valueOf turns it into the path "null", and
        // listFiles on a missing path returns null. Only direct children that DocumentFileFilter
        // accepts are listed; subdirectories are not searched.
        File[] files = new File(String.valueOf(context.getExternalFilesDir(null))).listFiles(new DocumentFileFilter(0));
        List<FileListBean> data = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory or an I/O error occurs,
        // so callers get an empty list rather than null.
        if (files != null){
            // Entries keep the order listFiles gives, which File does not guarantee, so callers
            // that need a sorted list must sort it themselves.
            for (File file : files) {
                FileListBean bean = new FileListBean();
                bean.setFile(file);
                data.add(bean);
            }
        }
        return data;

    }




}
