package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Handler;
import stubserver.AppServer.Part;
import stubserver.AppServer.Req;
import stubserver.State.Feedback;
import stubserver.State.HelpType;
import stubserver.State.Question;

import static stubserver.State.obj;

/** Picture upload, feedback and the help centre. */
class ServiceApi {
    static final int MAX_PICTURES = 9;
    static final long MAX_PICTURE_BYTES = 10L << 20;

    static void register(Map<String, Handler> routes) {
        routes.put("upload/uploadImages", ServiceApi::upload);
        routes.put("feedback/getFeedbackTypeList", r -> r.st.feedbackTypes);
        routes.put("feedback/addFeedback", ServiceApi::addFeedback);
        routes.put("feedback/getFeedbackListByUserId", r -> {
            List<Feedback> mine = new ArrayList<>();
            for (Feedback f : r.st.feedback) if (f.userId.equals(r.user.id)) mine.add(f);
            List<Object> out = new ArrayList<>();
            for (Feedback f : State.page(r, mine, f -> f.time))
                out.add(obj("id", f.id, "content", f.content, "createTime", State.second(f.time), "isRead", f.isRead));
            return out;
        });
        routes.put("feedback/getFeedbackDetail", ServiceApi::feedbackDetail);
        routes.put("feedback/feedbackInfo", r -> {
            int unread = 0;
            for (Feedback f : r.st.feedback) if (f.userId.equals(r.user.id) && f.isRead == 0) unread++;
            return obj("unreadCount", unread);
        });
        routes.put("helpCenter/questionList", r -> {
            List<Object> out = new ArrayList<>();
            for (HelpType t : r.st.help) {
                List<Object> children = new ArrayList<>();
                for (Question q : t.questions) children.add(question(r, q));
                out.add(obj("typeName", t.typeName, "children", children));
            }
            return out;
        });
        routes.put("helpCenter/questionId", r -> question(r, question(r.st, r.need("questionId", "问题不存在"))));
        routes.put("helpCenter/questionIsResolve", r -> {
            Question q = question(r.st, r.need("questionId", "问题不存在"));
            int value = r.integer("isResolve", -1);
            if (value != 1 && value != 2) throw new ApiError(400, "请选择是否已解决");
            r.user.helpResolve.put(q.id, value);
            r.msg = "感谢您的反馈";
            return null;
        });
    }

    /** Stores each "files" part (an image) and answers their URLs on this server, in order. */
    static Object upload(Req r) {
        if (r.files.isEmpty()) throw new ApiError(400, "请选择要上传的图片");
        if (r.files.size() > MAX_PICTURES) throw new ApiError(400, "一次最多上传" + MAX_PICTURES + "张图片");
        String type = r.str("type") == null ? "0" : r.str("type");
        List<String> urls = new ArrayList<>();
        for (Part p : r.files) {
            if (p.data.length == 0) throw new ApiError(400, "图片内容为空");
            if (p.data.length > MAX_PICTURE_BYTES) throw new ApiError(400, "图片不能超过10MB");
            String name = p.filename == null ? "" : p.filename;
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : Media.imageExtension(p.data);
            String path = "files/upload/" + type + "/" + r.st.newId("p") + ext.replaceAll("[^.a-z0-9]", "");
            r.st.uploads.put(path, p.data);
            urls.add(r.url(path));
        }
        r.msg = "上传成功";
        return urls;
    }

    static Object addFeedback(Req r) {
        String type = r.need("type", "请选择反馈类型");
        if (typeName(r.st, type) == null) throw new ApiError(400, "反馈类型不存在");
        String content = r.need("content", "请输入反馈内容");
        if (content.length() > 500) throw new ApiError(400, "反馈内容不能超过500字");
        Feedback f = new Feedback();
        f.id = r.st.newId("f");
        f.userId = r.user.id;
        f.type = type;
        f.content = content;
        f.phone = r.str("phone");
        if (r.str("imageArr") != null)
            for (String url : r.str("imageArr").split(",")) if (!url.trim().isEmpty()) f.images.add(url.trim());
        if (f.images.size() > MAX_PICTURES) throw new ApiError(400, "最多上传" + MAX_PICTURES + "张图片");
        f.time = System.currentTimeMillis();
        r.st.feedback.add(f);
        r.msg = "提交成功，感谢您的反馈";
        return null;
    }

    /** Opening a feedback marks its reply read. */
    static Object feedbackDetail(Req r) {
        String id = r.need("id", "反馈不存在");
        for (Feedback f : r.st.feedback) {
            if (!f.id.equals(id) || !f.userId.equals(r.user.id)) continue;
            f.isRead = 1;
            String typeName = typeName(r.st, f.type);
            return obj("typeName", typeName == null ? "" : typeName, "phone", f.phone, "content", f.content, "imageVoList", images(r, f.images),
                    "replyTime", State.second(f.replyTime), "replyContent", f.replyContent, "replyImageVoList", images(r, f.replyImages));
        }
        throw new ApiError(400, "反馈不存在");
    }

    /** The name of the feedback type with that id, or null when there is none. */
    static String typeName(State st, String id) {
        for (Map<String, String> t : st.feedbackTypes) if (t.get("id").equals(id)) return t.get("name");
        return null;
    }

    static List<Object> images(Req r, List<String> urls) {
        List<Object> out = new ArrayList<>();
        for (String u : urls) out.add(State.image(r, u));
        return out;
    }

    static Question question(State st, String id) {
        Question q = st.question(id);
        if (q == null) throw new ApiError(400, "问题不存在");
        return q;
    }

    /** isResolve: the caller's answer, 1 resolved, 2 not resolved, 0 none yet. */
    static Object question(Req r, Question q) {
        return obj("id", q.id, "title", q.title, "htmlUrl", r.url("h5/help/" + q.id + ".html"),
                "isResolve", r.user.helpResolve.getOrDefault(q.id, 0));
    }
}
