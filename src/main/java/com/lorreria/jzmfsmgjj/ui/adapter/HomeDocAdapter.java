/*
 * Binds home-screen file cards for FileListBean items. Names ending in "isphoto" are treated as
 * photo folders, which show their photo count and a thumbnail decoded from the first photo. Other
 * files pick a thumbnail, a "more" icon and a type label by extension. Both paths finish by
 * setting the name, the modification time and the more icon.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.FileListBean;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.bitmap.BitmapUtils;

import java.io.File;

import app.common.MainThreadUtils;
import app.common.Logger;
import app.common.DateFormatUtils;

/**
 * 首页文件形式
 **/
public class HomeDocAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {

    public HomeDocAdapter() {
        // Starts with no data; items are supplied later through the library's data methods.
        super(R.layout.holder_home_doc_item, null);
        //添加子点击监听
        this.addChildClickViewIds(R.id.tvMore);


    }

    @Override
    protected void convert(BaseViewHolder holder, FileListBean item) {
        Context context = holder.getView(R.id.card_image).getContext();
        File file = item.getFile();
        String fileName = file.getName();
        int moreResId = R.mipmap.icon_file_item_more;
        String fileType = "";
        // These defaults remain for any name that matches no suffix. Because endsWith is
        // case-sensitive, "a.PDF" gets the txt thumbnail and an empty type label.
        int resId = R.mipmap.icon_file_txt_big;
        if (fileName.endsWith("isphoto")) {
            // Strips the suffix for display; for example, "Tripisphoto" becomes "Trip".
            fileName = fileName.substring(0, fileName.lastIndexOf("isphoto"));
            File[] filePhotos = file.listFiles();
            //文件夹里照片数量>0,取第一张作为缩略图，否则显示默认图片
            if (filePhotos != null && filePhotos.length > 0) {
                holder.setText(R.id.card_type, context.getString(R.string.home_photo_paper) + filePhotos.length);
                // The first listed photo is decoded to fit 147 by 86 dp, converted to pixels.
                Bitmap bitmap = BitmapUtils.decodeFile(filePhotos[0].getPath(), CommonUtils.dp2px(147), CommonUtils.dp2px(86));
                holder.setImageBitmap(R.id.card_thumb, bitmap);
            } else {
                holder.setText(R.id.card_type, context.getString(R.string.home_photo_paper) + 0);
                String filePath = file.getAbsolutePath();
                // With no photos, the folder path itself is decoded. decodeFile returns null when
                // the path can't be decoded, and that leads to the default background.
                Bitmap bitmap = MainThreadUtils.isEmpty(filePath) ? null : BitmapFactory.decodeFile(filePath);
                Logger.log("thumbBitmap---isphoto->" + (bitmap == null));
                if (bitmap != null) {
                    holder.setImageBitmap(R.id.card_thumb, bitmap);
                } else {
                    holder.setImageResource(R.id.card_thumb, R.mipmap.bg_home_default);
                }
            }
        } else {
            if (fileName.endsWith(".txt")) {
                // Only .txt names lose their extension; pdf, xls and doc names are shown with it.
                fileName = fileName.substring(0, fileName.lastIndexOf(".txt"));
                resId = R.mipmap.icon_file_txt_big;
                fileType = context.getString(R.string.home_txt_paper);
                moreResId = R.mipmap.icon_file_more_txt;
            } else if (fileName.endsWith(".pdf")) {
                resId = R.mipmap.bg_home_file_pdf;
                moreResId = R.mipmap.icon_file_more_pdf;
                fileType = context.getString(R.string.home_pdf_paper);
            } else if (fileName.endsWith(".xls")) {
                resId = R.mipmap.bg_home_file_xls;
                moreResId = R.mipmap.icon_file_more_xls;
                fileType = context.getString(R.string.home_xls_paper);
            } else if (fileName.endsWith(".doc")) {
                resId = R.mipmap.bg_home_file_doc;
                moreResId = R.mipmap.icon_file_more_doc;
                fileType = context.getString(R.string.home_doc_paper);
            }
            holder.setImageResource(R.id.card_thumb, resId).setText(R.id.card_name, fileName).setText(R.id.card_type, fileType);
        }
        long lastModifiedTime = file.lastModified();
        // This is the only place a photo folder's name and time are set, so the call must stay
        // outside the branches.
        holder.setText(R.id.card_name, fileName)
                .setText(R.id.card_time, DateFormatUtils.format(lastModifiedTime, "yyyy-MM-dd HH:mm:ss"))
                .setImageResource(R.id.v_more, moreResId);
    }

}
