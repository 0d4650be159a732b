/*
 * Describes the local database schema for the ObjectBox library and hands it to a store builder.
 * getModel runs four per-entity builders against one ModelBuilder and serializes the result to
 * bytes. builder passes those bytes to a new BoxStoreBuilder and registers one entity info object
 * for each entity declared. Every entity, property and index pairs a small local id with a long
 * uid, and each "last" marker repeats the id and uid of the highest-numbered item it covers.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * The model-wide last markers are set first, then each entity in turn; each entity builder
     * closes with entityDone before the next call opens another entity on the same ModelBuilder.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 10 with this uid is Downoption, the highest of the four entity ids declared
        // here (3, 6, 8, 10); ids 1, 2, 4, 5, 7 and 9 are not declared in this model.
        modelBuilder.lastEntityId(10, 7774553975248797742L);
        // Repeats the id and uid passed to indexId on Downoption's file_name, the only index
        // declared in this model.
        modelBuilder.lastIndexId(2, 6198480674002937377L);
        // Zero id and uid, because none of the entities declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityComicChapter(modelBuilder);
        buildEntityBookMarkBean(modelBuilder);
        buildEntityComic(modelBuilder);
        buildEntityDownoption(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * 阅读章节信息
     */
    private static void buildEntityComicChapter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ComicChapter");
        // Entity id 3; lastPropertyId 19 repeats the id and uid of can_read, the highest property
        // id declared below.
        entityBuilder.id(3, 2565864657771770955L).lastPropertyId(19, 7496144271209239215L);
        entityBuilder.flags(1);
        // A rule holds across all four entities: type 9 properties carry no flags, and other types
        // carry flags 4. The exceptions are the first property of each entity (129, or 1 for
        // Downoption) and Downoption's file_name (2048).
        entityBuilder.property("chapter_id", 6).id(1, 1069538408529332598L)
                .flags(129);
        entityBuilder.property("comic_id", 6).id(2, 7680717593712756913L)
                .flags(4);
        entityBuilder.property("chapter_title", 9).id(3, 8297955074688965527L);
        entityBuilder.property("subtitle", 9).id(4, 6371691926332692855L);
        entityBuilder.property("small_cover", 9).id(5, 3654079784400986203L);
        entityBuilder.property("display_order", 5).id(6, 5154455844449822923L)
                .flags(4);
        entityBuilder.property("is_vip", 5).id(7, 4260715806993038765L)
                .flags(4);
        entityBuilder.property("is_preview", 5).id(8, 8809823717242499482L)
                .flags(4);
        entityBuilder.property("updated_at", 9).id(9, 184268786977961807L);
        entityBuilder.property("last_chapter", 6).id(10, 772435777375521981L)
                .flags(4);
        entityBuilder.property("next_chapter", 6).id(11, 1044144068948432017L)
                .flags(4);
        entityBuilder.property("display_label", 9).id(12, 3381907427928906520L);
        //自定义路径
        entityBuilder.property("ComicChapterPath", 9).id(13, 5941701574614446660l);
        //是否已阅读
        entityBuilder.property("IsRead", 1).id(14, 8290660017127262921l).flags(4);
        //保存当前阅读文字
        entityBuilder.property("ImagesText", 9).id(15, 9030590888708407136l);
        //保存当前阅读的序号
        entityBuilder.property("current_read_img_order", 5).id(16, 2107507679257138399l)
                .flags(4);
        //保存当前阅读的图片id
        entityBuilder.property("current_read_img_image_id", 9).id(17, 4787627191453168001l);
        //下载状态
        entityBuilder.property("downStatus", 5).id(18, 8529733265867873464l)
                .flags(4);
        entityBuilder.property("can_read", 5).id(19, 7496144271209239215l).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityBookMarkBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookMarkBean");
        // Entity id 6; lastPropertyId 12 repeats coordinate's id and uid, and property ids 8 to 11
        // are not declared.
        entityBuilder.id(6, 932394511134310747L).lastPropertyId(12, 2528562257719166879L);
        entityBuilder.flags(1);

        entityBuilder.property("mark_id", 6).id(1, 1591124893655476142L).flags(129);
        entityBuilder.property("book_id", 6).id(2, 548768086326453533L).flags(4);
        entityBuilder.property("chapter_id", 6).id(3, 6093951450281021348L).flags(4);
        // Ids do not follow declaration order in this entity: addTime is 5, title 7, content 4 and
        // position 6. A property is identified by its id and uid, not by where it is listed.
        entityBuilder.property("addTime", 6).id(5, 5891080702387575615L).flags(4);

        entityBuilder.property("title", 9).id(7, 5695557290778917772L);
        entityBuilder.property("content", 9).id(4, 6434077657082253486L);

        entityBuilder.property("position", 5).id(6, 6264086522480147194L).flags(4);
        entityBuilder.property("coordinate", 5).id(12, 2528562257719166879L).flags(4);


        entityBuilder.entityDone();
    }

    private static void buildEntityComic(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Comic");
        // Entity id 8; lastPropertyId 18 repeats the id and uid of chapter_id, which is listed
        // between ids 9 and 10 rather than last.
        entityBuilder.id(8, 8943853458142250050L).lastPropertyId(18, 3411249396808864801L);
        entityBuilder.flags(1);

        entityBuilder.property("comic_id", 6).id(1, 6709253278695851868L).flags(129);
        entityBuilder.property("name", 9).id(2,8225470148046389422L);
        entityBuilder.property("vertical_cover", 9).id(3,8391281477805909550L);
        entityBuilder.property("total_chapters", 5).id(4,7660813811835573441L).flags(4);
        entityBuilder.property("new_chapter", 5).id(5,2520663309794242929L).flags(4);
        entityBuilder.property("description", 9).id(6,2725017595287814756L);

        entityBuilder.property("is_collect", 5).id(7,5824027689698384999L).flags(4);
        entityBuilder.property("author", 9).id(8,3434099690994115878L);
        entityBuilder.property("current_chapter_id", 6).id(9,2982061840831875773L).flags(4);
        entityBuilder.property("chapter_id", 6).id(18, 3411249396808864801L).flags(4);
        entityBuilder.property("is_read", 5).id(10,8078982199564139817L).flags(4);
        entityBuilder.property("current_display_order", 5).id(11, 1151412175231343502L).flags(4);
        entityBuilder.property("current_chapter_name", 9).id(12, 6150911827497422227L);
        //自定义,保存文字以字符带/
        entityBuilder.property("Chapter_text", 9).id(13, 3061380716240244589l);
        entityBuilder.property("last_chapter_time", 9).id(14, 430975467566210731l);
        //已下载章节数目
        entityBuilder.property("down_chapters", 5).id(15, 982999027470325672l)
                .flags(4);
        //书架位置
        entityBuilder.property("BookselfPosition", 5).id(16, 8613453673810214826l)
                .flags(4);
        //是否是推荐
        entityBuilder.property("isRecommend", 1).id(17, 2911516258082310127L).flags(4);



        entityBuilder.entityDone();
    }

    private static void buildEntityDownoption(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Downoption");
        // Entity id 10, the pair getModel repeats in lastEntityId; lastPropertyId 17 repeats
        // downTime's id and uid.
        entityBuilder.id(10, 7774553975248797742L).lastPropertyId(17, 6143265739689130685L);
        entityBuilder.flags(1);
        // The key property of the other three entities uses flags 129; this one uses flags 1.
        entityBuilder.property("id", 6).id(1, 7205395372768494273L).flags(1);
        entityBuilder.property("label", 9).id(2, 8598675423692935743L);
        entityBuilder.property("s_chapter", 6).id(3, 6437503957645757045L)
                .flags(4);
        entityBuilder.property("down_num", 5).id(4, 4052324855464767197L)
                .flags(4);
        entityBuilder.property("down_cunrrent_num", 5).id(5, 2347062795326308112L)
                .flags(4);
        // The only indexed property in the model; its indexId pair is the one getModel repeats in
        // lastIndexId.
        entityBuilder.property("file_name", 9).id(6, 6361257325713306583L).flags(2048)
                .indexId(2, 6198480674002937377L);
        entityBuilder.property("isdown", 1).id(7, 6482875335851481231L)
                .flags(4);
        entityBuilder.property("book_id", 6).id(8, 2003224897250709695L)
                .flags(4);
        entityBuilder.property("cover", 9).id(9, 3289313619671759887L);
        entityBuilder.property("bookname", 9).id(10, 239596754595621581L);
        entityBuilder.property("description", 9).id(11, 5089567730093236685L);
        entityBuilder.property("downoption_size", 9).id(12, 7584351067939884587L);
        entityBuilder.property("downoption_date", 6).id(13, 4671583336865726742L)
                .flags(4);
        entityBuilder.property("start_order", 5).id(14, 4568615953554415811L)
                .flags(4);
        entityBuilder.property("end_order", 5).id(15, 1245836949062076658L)
                .flags(4);
        entityBuilder.property("showHead", 1).id(16, 3105866396013058329L)
                .flags(4);
        entityBuilder.property("downTime", 6).id(17, 6143265739689130685L)
                .flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Returns the builder before building, so the caller can add further settings before the store
     * is created; each call assembles a fresh model.
     */
    public static BoxStoreBuilder builder(){
        // The serialized model supplies the schema. The four entity info objects registered next
        // name the same entities, in the same order in which getModel declares them.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
        boxStoreBuilder.entity(ComicChapter_.__INSTANCE);
        boxStoreBuilder.entity(BookMarkBean_.__INSTANCE);
        boxStoreBuilder.entity(Comic_.__INSTANCE);
        boxStoreBuilder.entity(Downoption_.__INSTANCE);
        return boxStoreBuilder;
    }
}
