/*
 * Supplies banner images to the banner library's ImageLoader and makes each banner clickable.
 * displayImage expects the path object to be a BannerBean, loads its image with Glide stretched to
 * fill the view, and installs a click listener that hands the bean to jump. jump reads the bean's
 * appflag and starts the matching screen, adding an id extra where that screen needs one;
 * unrecognized flags fall back to opening the bean's URL in a web view.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.oilfarm.ElephantManorActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.UserUtil;
import com.youth.banner.loader.ImageLoader;

public class HomeImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException for any other data type, so the banner's image list
        // must hold BannerBean objects.
        final HomeEntity.InfoBean.BannerBean bannerBean = (HomeEntity.InfoBean.BannerBean) path;
        //Glide 加载图片简单用法
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(bannerBean.getImg()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from jump, such as a null appflag making the string switch throw,
                // is printed and swallowed so a bad banner does not crash the tap.
                try {
                    jump(context, bannerBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 根据 appflag 打开对应页面，未知类型打开网页链接
    private void jump(Context context, HomeEntity.InfoBean.BannerBean bannerBean) {
        switch (bannerBean.getAppflag()) {
            case "jobdetail":
                // A missing appflagid or an empty scalar does nothing, so the tap is ignored
                // rather than opening a detail screen with no id.
                if (bannerBean.getAppflagid() != null && !bannerBean.getAppflagid().getScalar().equals("")) {
                    Intent jobdetail = new Intent(context, JobDetailActivity.class);
                    jobdetail.putExtra("jobid", bannerBean.getAppflagid().getScalar());
                    context.startActivity(jobdetail);
                }
                break;
//                签到
            case "signin":
                Intent i = new Intent(context, SignInActivity.class);
                context.startActivity(i);
                break;
            // Matching this flag keeps it out of the default branch, so tapping such a banner does
            // nothing even if it has a URL.
            case "dynamic":
                break;
            case "dynamicuser":
                Intent topic = new Intent(context, AboutMyTopicActivity.class);
                topic.putExtra("fromuid", UserUtil.getUser().getUid());
                context.startActivity(topic);
                break;
            case "dynamiccompany":
                if (bannerBean.getAppflagid() != null && !bannerBean.getAppflagid().getScalar().equals("")) {
                    Intent dynamiccompany = new Intent(context, CompanyCircleActivity.class);
                    dynamiccompany.putExtra("dycid", bannerBean.getAppflagid().getScalar());
                    context.startActivity(dynamiccompany);
                }
                break;
            case "dynamicdetail":
                if (bannerBean.getAppflagid() != null && !bannerBean.getAppflagid().getScalar().equals("")) {
                    Intent dynamicdetail = new Intent(context, TopicDetailActivity.class);
                    dynamicdetail.putExtra("dyid", bannerBean.getAppflagid().getScalar());
                    context.startActivity(dynamicdetail);
                }
                break;
            case "elephant":
                Intent elephant = new Intent(context, ElephantManorActivity.class);
                context.startActivity(elephant);
                break;
            case "myqrcode":
                Intent myqrcode = new Intent(context, MyQRActivity.class);
                context.startActivity(myqrcode);
                break;
            default:
                // Unknown flags open a page only when the URL is non-null and non-empty; otherwise
                // the tap does nothing.
                if (bannerBean.getUrl() != null && bannerBean.getUrl().length() > 0) {
                    Intent intent1 = new Intent(context, MyWebViewActivity.class);
                    // The suffix is appended as is, so a URL "/page" opens as
                    // "/page?platform=android".
                    intent1.putExtra("url", bannerBean.getUrl() + "?platform=android");
                    context.startActivity(intent1);
                }
                break;
        }
    }
}
