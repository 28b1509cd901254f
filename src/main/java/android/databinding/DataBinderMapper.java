/*
 * Maps layout tags and layout resource ids to generated ViewDataBinding classes for the data
 * binding runtime. getLayoutId turns the tag on a root view into a layout id, getDataBinder turns
 * that id plus the view into the matching binding by calling its static bind, and
 * convertBrIdToString turns a numeric bindable-property id back into its name. Layout ids come
 * from two R classes, the app module and the base library, mixed in the same switches. Unknown
 * tags give 0 and unknown layout ids give null, so callers must check for those results.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the root view and the optional binding component to that binding class's
   * static bind; the id must be the one the view was inflated from, since any listed id selects
   * its own binding class regardless of the view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      // Cases are ordered alphabetically by layout name, with app and library layouts interleaved
      // rather than grouped by module.
      case com.zenvitro.skicentar.R.layout.activity_home :
      return com.zenvitro.skicentar.databinding.ActivityHomeBinding.bind(view, bindingComponent);
      // The layout id and the binding class can come from different packages, here an app R id
      // paired with a binding in the library gallery package; only the int value matters to the
      // switch.
      case com.zenvitro.skicentar.R.layout.activity_pager_gallery :
      return android.base.library.gallery.databinding.ActivityPagerGalleryBinding.bind(view, bindingComponent);
      // Library-owned layouts are referenced through the library R class within the same switch.
      case android.base.library.R.layout.content_with_toolbar :
      return android.base.library.databinding.ContentWithToolbarBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_about :
      return com.zenvitro.skicentar.databinding.FragmentAboutBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_article :
      return com.zenvitro.skicentar.databinding.FragmentArticleBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_contacts :
      return com.zenvitro.skicentar.databinding.FragmentContactsBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_gmap :
      return com.zenvitro.skicentar.databinding.FragmentGmapBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_help :
      return com.zenvitro.skicentar.databinding.FragmentHelpBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_home :
      return com.zenvitro.skicentar.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_maps :
      return com.zenvitro.skicentar.databinding.FragmentMapsBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_object :
      return com.zenvitro.skicentar.databinding.FragmentObjectBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_objects :
      return com.zenvitro.skicentar.databinding.FragmentObjectsBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.fragment_ski_lift :
      return com.zenvitro.skicentar.databinding.FragmentSkiLiftBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_camera :
      return com.zenvitro.skicentar.databinding.ItemCameraBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_contact :
      return com.zenvitro.skicentar.databinding.ItemContactBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_image :
      return android.base.library.gallery.databinding.ItemImageBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_news :
      return com.zenvitro.skicentar.databinding.ItemNewsBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_object :
      return com.zenvitro.skicentar.databinding.ItemObjectBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_photo :
      return android.base.library.gallery.databinding.ItemPhotoBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_ski_info :
      return com.zenvitro.skicentar.databinding.ItemSkiInfoBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.item_ski_lift :
      return com.zenvitro.skicentar.databinding.ItemSkiLiftBinding.bind(view, bindingComponent);
      case android.base.library.R.layout.recycler :
      return android.base.library.databinding.RecyclerBinding.bind(view, bindingComponent);
      case com.zenvitro.skicentar.R.layout.recycler_with_refresh :
      return android.base.library.databinding.RecyclerWithRefreshBinding.bind(view, bindingComponent);
      case android.base.library.R.layout.toolbar :
      return android.base.library.databinding.ToolbarBinding.bind(view, bindingComponent);
      case android.base.library.R.layout.view_empty :
      return android.base.library.databinding.ViewEmptyBinding.bind(view, bindingComponent);
      case android.base.library.R.layout.view_error :
      return android.base.library.databinding.ViewErrorBinding.bind(view, bindingComponent);
    }
    // No case matched: the caller receives null and gets no binding for this view.
    return null;
  }
  /**
   * Returns null for every input, so no binding is produced here for a layout with several root
   * views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a root view tag such as layout/toolbar_0 to its layout id.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 here, before hashCode is called, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on String.hashCode narrows to one candidate; each case then confirms with equals,
    // because different strings can share a hash.
    final int code = tag.hashCode();
    switch(code) {
      case -2140728604: {
        if(tag.equals("layout/view_error_0")) {
          return android.base.library.R.layout.view_error;
        }
        // Hash matched but the text did not: break and fall through to the final return of 0.
        break;
      }
      case -2122112335: {
        if(tag.equals("layout/item_ski_lift_0")) {
          return com.zenvitro.skicentar.R.layout.item_ski_lift;
        }
        break;
      }
      case -2119805979: {
        if(tag.equals("layout/item_image_0")) {
          return com.zenvitro.skicentar.R.layout.item_image;
        }
        break;
      }
      case -1820279012: {
        // Tags are the layout file name plus a _0 suffix and are compared exactly, so any
        // difference in case or suffix misses.
        if(tag.equals("layout/activity_pager_gallery_0")) {
          return com.zenvitro.skicentar.R.layout.activity_pager_gallery;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
          return com.zenvitro.skicentar.R.layout.item_news;
        }
        break;
      }
      case -1146817040: {
        if(tag.equals("layout/fragment_gmap_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_gmap;
        }
        break;
      }
      case -1125248356: {
        if(tag.equals("layout/fragment_help_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_help;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_home;
        }
        break;
      }
      case -985674638: {
        if(tag.equals("layout/fragment_maps_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_maps;
        }
        break;
      }
      case -852283606: {
        if(tag.equals("layout/item_contact_0")) {
          return com.zenvitro.skicentar.R.layout.item_contact;
        }
        break;
      }
      case -789778691: {
        if(tag.equals("layout/fragment_article_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_article;
        }
        break;
      }
      case -579452131: {
        if(tag.equals("layout/item_camera_0")) {
          return com.zenvitro.skicentar.R.layout.item_camera;
        }
        break;
      }
      case -539496395: {
        if(tag.equals("layout/recycler_0")) {
          return android.base.library.R.layout.recycler;
        }
        break;
      }
      case -339376969: {
        if(tag.equals("layout/item_object_0")) {
          return com.zenvitro.skicentar.R.layout.item_object;
        }
        break;
      }
      case -332067076: {
        if(tag.equals("layout/item_photo_0")) {
          return com.zenvitro.skicentar.R.layout.item_photo;
        }
        break;
      }
      case -209535532: {
        if(tag.equals("layout/fragment_ski_lift_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_ski_lift;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.zenvitro.skicentar.R.layout.activity_home;
        }
        break;
      }
      case 519370695: {
        if(tag.equals("layout/toolbar_0")) {
          return android.base.library.R.layout.toolbar;
        }
        break;
      }
      case 520446270: {
        if(tag.equals("layout/content_with_toolbar_0")) {
          return android.base.library.R.layout.content_with_toolbar;
        }
        break;
      }
      case 1261609518: {
        if(tag.equals("layout/fragment_contacts_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_contacts;
        }
        break;
      }
      case 1456101275: {
        if(tag.equals("layout/fragment_objects_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_objects;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_about;
        }
        break;
      }
      case 1848085658: {
        if(tag.equals("layout/fragment_object_0")) {
          return com.zenvitro.skicentar.R.layout.fragment_object;
        }
        break;
      }
      case 2009401577: {
        if(tag.equals("layout/view_empty_0")) {
          return android.base.library.R.layout.view_empty;
        }
        break;
      }
      case 2091580308: {
        if(tag.equals("layout/item_ski_info_0")) {
          return com.zenvitro.skicentar.R.layout.item_ski_info;
        }
        break;
      }
      case 2092646318: {
        if(tag.equals("layout/recycler_with_refresh_0")) {
          return com.zenvitro.skicentar.R.layout.recycler_with_refresh;
        }
        break;
      }
    }
    // 0 marks a tag naming no known layout; Android resource ids are never 0.
    return 0;
  }
  /**
   * Ids are positions in sKeys: id 1 gives article and id 15 gives view. With 16 entries, 16 or
   * more, or any negative id, returns null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested holder class, so the key array is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is _all; the remaining names follow in alphabetical order, and their positions are
     * the ids accepted above.
     */
    static String[] sKeys = new String[]{
        "_all",
        "article",
        "camera",
        "contact",
        "dataErrorType",
        "description",
        "error",
        "image",
        "introText",
        "lift",
        "message",
        "newsText",
        "object",
        "presenter",
        "skiLift",
        "view"};
  }
}
