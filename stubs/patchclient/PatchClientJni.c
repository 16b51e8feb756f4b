/*
 * Stand-in for the native patch client library libPatchClientJni (com.lanlevio.patchclient.PatchClientJni),
 * with the native methods the app calls: performUpdate, getPercentProgress, getErrorText, getFile and
 * WriteBaseFileUncompress.
 *
 * The persistent-info file (<target dir>/<persistent info name>) holds one line "<file> <size> <crc32>"
 * naming the current file of the target dir. With no current file, performUpdate asks the delegate to
 * install the base version. It then reads the summary URL (through java.net.URL): an empty body means
 * nothing is published, otherwise one line "<file> <size> <crc32 as 8 hex digits>"; the file is fetched
 * from the summary's directory URL, into the working dir, when the last number of its name (its version)
 * is greater than the current file's, checked, and replaces the current file.
 */
#include <jni.h>
#include <zlib.h>
#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define R_ALREADY_UP_TO_DATE	0
#define R_UPDATED		1
#define R_CANCEL		2
#define R_UNSPECIFIED_ERROR	(-1)
#define R_NETWORK_ERROR		(-4096)
#define R_DOWNLOAD_ERROR	(-8192)
#define R_INTERNAL_ERROR	(-16384)
#define R_FILER_ERROR		(-32768)

/* Steps reported through the delegate's doprogress, in running order. */
enum { STEP_BASE, STEP_SUMMARY, STEP_DOWNLOAD, STEP_DONE, STEP_COUNT };
static const float step_start[STEP_COUNT] = { 0.0f, 0.2f, 0.3f, 1.0f };
static const float step_span[STEP_COUNT] = { 0.2f, 0.1f, 0.7f, 0.0f };

#define CHUNK 32768

struct progress {
	JNIEnv *env;
	jobject delegate;
	jobject param;
	int step;
	jlong total;
	int last_percent;
};

static int failed(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return 1;
	}
	return 0;
}

static char *jstr(JNIEnv *env, jstring s)
{
	const char *c;
	char *r;

	if (s == NULL)
		return NULL;
	c = (*env)->GetStringUTFChars(env, s, NULL);
	if (c == NULL)
		return NULL;
	r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

/* Calls the delegate's doprogress; returns 0 when it asks to stop. */
static int report(struct progress *p, int step, jlong a, jlong b)
{
	JNIEnv *env = p->env;
	jclass c;
	jmethodID m;
	jboolean go;

	if (p->delegate == NULL)
		return 1;
	c = (*env)->GetObjectClass(env, p->delegate);
	m = (*env)->GetMethodID(env, c, "doprogress", "(IJJLjava/lang/Object;)Z");
	(*env)->DeleteLocalRef(env, c);
	if (m == NULL) {
		failed(env);
		return 1;
	}
	go = (*env)->CallBooleanMethod(env, p->delegate, m, (jint)step, a, b, p->param);
	return failed(env) || go;
}

static long long version_of(const char *name)
{
	long long v = 0, cur = 0;
	int in_number = 0;

	for (; *name; name++) {
		if (*name >= '0' && *name <= '9') {
			cur = (in_number ? cur * 10 : 0) + (*name - '0');
			in_number = 1;
		} else if (in_number) {
			v = cur;
			in_number = 0;
		}
	}
	return in_number ? cur : v;
}

/* Reads the current file name from the persistent-info file; returns 1 if that file exists. */
static int current_file(const char *dir, const char *info, char *name, size_t size, char *path)
{
	char p[PATH_MAX], fmt[16];
	struct stat st;
	FILE *f;
	int n;

	name[0] = 0;
	snprintf(p, sizeof p, "%s/%s", dir, info);
	f = fopen(p, "r");
	if (f == NULL)
		return 0;
	snprintf(fmt, sizeof fmt, "%%%zus", size - 1);
	n = fscanf(f, fmt, name);
	fclose(f);
	if (n != 1 || strchr(name, '/') != NULL) {
		name[0] = 0;
		return 0;
	}
	snprintf(path, PATH_MAX, "%s/%s", dir, name);
	return stat(path, &st) == 0 && S_ISREG(st.st_mode);
}

static int write_info(const char *dir, const char *info, const char *name, long long size, unsigned long crc)
{
	char p[PATH_MAX], tmp[PATH_MAX + 8];
	FILE *f;
	int ok;

	snprintf(p, sizeof p, "%s/%s", dir, info);
	snprintf(tmp, sizeof tmp, "%s.tmp", p);
	f = fopen(tmp, "w");
	if (f == NULL)
		return 0;
	fprintf(f, "%s %lld %08lX\n", name, size, crc);
	ok = fclose(f) == 0 && rename(tmp, p) == 0;
	if (!ok)
		unlink(tmp);
	return ok;
}

/* CRC32 and length of a stream from its current position to its end. */
static int crc_stream(FILE *f, unsigned long *crc, long long *len)
{
	unsigned char buf[CHUNK];
	size_t n;

	*crc = crc32(0L, Z_NULL, 0);
	*len = 0;
	while ((n = fread(buf, 1, sizeof buf, f)) > 0) {
		*crc = crc32(*crc, buf, (uInt)n);
		*len += n;
	}
	return !ferror(f);
}

/* Asks the delegate to install the base version into dir, then records it. */
static int install_base(JNIEnv *env, const char *dir, const char *info, jobject delegate, jobject param)
{
	jclass c;
	jmethodID m;
	jfieldID fid;
	jobject vi;
	jstring jname;
	char *name, path[PATH_MAX];
	unsigned long crc;
	long long len;
	FILE *f;
	int ok = 0;

	if (delegate == NULL)
		return 0;
	c = (*env)->GetObjectClass(env, delegate);
	m = (*env)->GetMethodID(env, c, "installBaseVersion",
			"(Ljava/lang/String;Ljava/lang/Object;)Lcom/lanlevio/patchclient/PatchClientBaseVersionInfo;");
	(*env)->DeleteLocalRef(env, c);
	if (m == NULL) {
		failed(env);
		return 0;
	}
	vi = (*env)->CallObjectMethod(env, delegate, m, (*env)->NewStringUTF(env, dir), param);
	if (failed(env) || vi == NULL)
		return 0;
	c = (*env)->GetObjectClass(env, vi);
	fid = (*env)->GetFieldID(env, c, "filename", "Ljava/lang/String;");
	(*env)->DeleteLocalRef(env, c);
	if (fid == NULL) {
		failed(env);
		return 0;
	}
	jname = (jstring)(*env)->GetObjectField(env, vi, fid);
	name = jstr(env, jname);
	if (name == NULL || strchr(name, '/') != NULL) {
		free(name);
		return 0;
	}
	snprintf(path, sizeof path, "%s/%s", dir, name);
	f = fopen(path, "rb");
	if (f != NULL) {
		ok = crc_stream(f, &crc, &len) && write_info(dir, info, name, len, crc);
		fclose(f);
	}
	free(name);
	return ok;
}

/* Writes the body of url to out; returns 0 on success, -1 on a network error, 1 when cancelled. */
static int fetch(JNIEnv *env, const char *url, const char *user_agent, FILE *out, struct progress *p)
{
	jclass url_class, con_class, in_class;
	jobject u, con, in;
	jbyteArray buf;
	jmethodID read, close;
	jbyte cbuf[CHUNK];
	jlong done = 0;
	jint n;
	int rc = 0;

	url_class = (*env)->FindClass(env, "java/net/URL");
	con_class = (*env)->FindClass(env, "java/net/URLConnection");
	in_class = (*env)->FindClass(env, "java/io/InputStream");
	if (url_class == NULL || con_class == NULL || in_class == NULL) {
		failed(env);
		return -1;
	}
	u = (*env)->NewObject(env, url_class, (*env)->GetMethodID(env, url_class, "<init>", "(Ljava/lang/String;)V"),
			(*env)->NewStringUTF(env, url));
	if (failed(env))
		return -1;
	con = (*env)->CallObjectMethod(env, u, (*env)->GetMethodID(env, url_class, "openConnection", "()Ljava/net/URLConnection;"));
	if (failed(env))
		return -1;
	if (user_agent != NULL) {
		(*env)->CallVoidMethod(env, con, (*env)->GetMethodID(env, con_class, "setRequestProperty", "(Ljava/lang/String;Ljava/lang/String;)V"),
				(*env)->NewStringUTF(env, "User-Agent"), (*env)->NewStringUTF(env, user_agent));
		if (failed(env))
			return -1;
	}
	(*env)->CallVoidMethod(env, con, (*env)->GetMethodID(env, con_class, "setConnectTimeout", "(I)V"), (jint)15000);
	if (failed(env))
		return -1;
	(*env)->CallVoidMethod(env, con, (*env)->GetMethodID(env, con_class, "setReadTimeout", "(I)V"), (jint)30000);
	if (failed(env))
		return -1;
	in = (*env)->CallObjectMethod(env, con, (*env)->GetMethodID(env, con_class, "getInputStream", "()Ljava/io/InputStream;"));
	if (failed(env))
		return -1;
	read = (*env)->GetMethodID(env, in_class, "read", "([B)I");
	close = (*env)->GetMethodID(env, in_class, "close", "()V");
	buf = (*env)->NewByteArray(env, CHUNK);
	if (buf == NULL) {
		failed(env);
		return -1;
	}
	for (;;) {
		n = (*env)->CallIntMethod(env, in, read, buf);
		if (failed(env)) {
			rc = -1;
			break;
		}
		if (n < 0)
			break;
		(*env)->GetByteArrayRegion(env, buf, 0, n, cbuf);
		if (fwrite(cbuf, 1, (size_t)n, out) != (size_t)n) {
			rc = -1;
			break;
		}
		done += n;
		if (p != NULL && p->total > 0) {
			int percent = (int)(done * 100 / p->total);
			if (percent != p->last_percent) {
				p->last_percent = percent;
				if (!report(p, p->step, done, p->total)) {
					rc = 1;
					break;
				}
			}
		}
	}
	(*env)->CallVoidMethod(env, in, close);
	failed(env);
	return rc;
}

/* Copies the rest of in to path through path.part, so that path appears whole or not at all. */
static int copy_to(FILE *in, const char *path)
{
	char tmp[PATH_MAX + 8];
	unsigned char buf[CHUNK];
	size_t n;
	FILE *out;
	int ok = 1;

	snprintf(tmp, sizeof tmp, "%s.part", path);
	out = fopen(tmp, "wb");
	if (out == NULL)
		return 0;
	while (ok && (n = fread(buf, 1, sizeof buf, in)) > 0)
		ok = fwrite(buf, 1, n, out) == n;
	ok = !ferror(in) && fclose(out) == 0 && ok && rename(tmp, path) == 0;
	if (!ok)
		unlink(tmp);
	return ok;
}

static int update(JNIEnv *env, const char *target, const char *work, const char *info, const char *summary,
		const char *user_agent, jobject delegate, jobject param)
{
	char cur_name[NAME_MAX + 1], cur_path[PATH_MAX], name[NAME_MAX + 1], new_path[PATH_MAX], work_path[PATH_MAX];
	char *body = NULL, *url, *slash;
	size_t body_len = 0;
	struct progress p = { env, delegate, param, STEP_BASE, 0, -1 };
	int have_current, installed = 0, rc, n;
	long long size, len;
	unsigned long crc, file_crc;
	jclass c;
	jmethodID m;
	jboolean go;
	FILE *f;

	if (target == NULL || info == NULL)
		return R_INTERNAL_ERROR;
	have_current = current_file(target, info, cur_name, sizeof cur_name, cur_path);
	if (!have_current) {
		if (!report(&p, STEP_BASE, 0, 1))
			return R_CANCEL;
		installed = install_base(env, target, info, delegate, param);
		have_current = current_file(target, info, cur_name, sizeof cur_name, cur_path);
		if (!report(&p, STEP_BASE, 1, 1))
			return R_CANCEL;
	}
	if (summary == NULL || summary[0] == 0) {
		report(&p, STEP_DONE, 1, 1);
		return installed ? R_UPDATED : have_current ? R_ALREADY_UP_TO_DATE : R_FILER_ERROR;
	}

	if (!report(&p, STEP_SUMMARY, 0, 1))
		return R_CANCEL;
	f = open_memstream(&body, &body_len);
	if (f == NULL)
		return R_INTERNAL_ERROR;
	rc = fetch(env, summary, user_agent, f, NULL);
	fclose(f);
	if (rc != 0) {
		free(body);
		return R_NETWORK_ERROR;
	}
	n = sscanf(body, "%255s %lld %8lx", name, &size, &crc);
	free(body);
	if (!report(&p, STEP_SUMMARY, 1, 1))
		return R_CANCEL;
	if (n <= 0) {
		report(&p, STEP_DONE, 1, 1);
		return installed ? R_UPDATED : have_current ? R_ALREADY_UP_TO_DATE : R_FILER_ERROR;
	}
	if (n != 3 || strchr(name, '/') != NULL || size < 0)
		return R_INTERNAL_ERROR;
	if (have_current && version_of(name) <= version_of(cur_name)) {
		report(&p, STEP_DONE, 1, 1);
		return installed ? R_UPDATED : R_ALREADY_UP_TO_DATE;
	}

	/* The file sits beside the summary. */
	url = malloc(strlen(summary) + strlen(name) + 1);
	if (url == NULL)
		return R_INTERNAL_ERROR;
	strcpy(url, summary);
	slash = strrchr(url, '/');
	strcpy(slash != NULL ? slash + 1 : url, name);
	if (work == NULL || (mkdir(work, 0755) != 0 && errno != EEXIST)) {
		free(url);
		return R_FILER_ERROR;
	}
	snprintf(work_path, sizeof work_path, "%s/%s", work, name);
	f = fopen(work_path, "w+b");
	if (f == NULL) {
		free(url);
		return R_FILER_ERROR;
	}
	p.step = STEP_DOWNLOAD;
	p.total = size;
	rc = fetch(env, url, user_agent, f, &p);
	free(url);
	if (rc == 0) {
		rewind(f);
		if (!crc_stream(f, &file_crc, &len) || len != size || file_crc != (crc & 0xFFFFFFFFUL))
			rc = -1;
	}
	if (rc != 0) {
		fclose(f);
		unlink(work_path);
		return rc > 0 ? R_CANCEL : R_DOWNLOAD_ERROR;
	}

	snprintf(new_path, sizeof new_path, "%s/%s", target, name);
	go = JNI_TRUE;
	if (delegate != NULL) {
		c = (*env)->GetObjectClass(env, delegate);
		m = (*env)->GetMethodID(env, c, "willEnterModifyFile", "(Ljava/lang/Object;)Z");
		(*env)->DeleteLocalRef(env, c);
		if (m != NULL)
			go = (*env)->CallBooleanMethod(env, delegate, m, (*env)->NewStringUTF(env, have_current ? cur_path : new_path));
		if (failed(env))
			go = JNI_TRUE;
	}
	if (!go) {
		fclose(f);
		unlink(work_path);
		return R_CANCEL;
	}
	rewind(f);
	rc = copy_to(f, new_path);
	fclose(f);
	unlink(work_path);
	if (!rc || !write_info(target, info, name, size, crc))
		return R_FILER_ERROR;
	if (have_current && strcmp(cur_path, new_path) != 0)
		unlink(cur_path);
	report(&p, STEP_DONE, 1, 1);
	return R_UPDATED;
}

JNIEXPORT jint JNICALL Java_com_lanlevio_patchclient_PatchClientJni_performUpdate(JNIEnv *env, jclass cls,
		jstring outTargetDir, jstring outWorkingDir, jstring outPersistantInfosFilename, jstring inLoginFilePath,
		jstring inMainMenuFilePath, jstring inSummaryFilePath, jstring proxyName, jstring proxyNTDomainName, jint version,
		jstring userAgent, jbyteArray p12Certificate, jstring p12Pass, jobject delegate, jobject userParam)
{
	char *target = jstr(env, outTargetDir), *work = jstr(env, outWorkingDir), *info = jstr(env, outPersistantInfosFilename);
	char *summary = jstr(env, inSummaryFilePath), *user_agent = jstr(env, userAgent);
	int res = update(env, target, work, info, summary, user_agent, delegate, userParam);

	free(target);
	free(work);
	free(info);
	free(summary);
	free(user_agent);
	return res;
}

JNIEXPORT jfloat JNICALL Java_com_lanlevio_patchclient_PatchClientJni_getPercentProgress(JNIEnv *env, jclass cls, jint step, jlong a, jlong b)
{
	float f;

	if (step < 0 || step >= STEP_COUNT)
		return 0.0f;
	f = b > 0 ? (float)a / (float)b : 0.0f;
	if (f < 0.0f)
		f = 0.0f;
	if (f > 1.0f)
		f = 1.0f;
	return step_start[step] + step_span[step] * f;
}

JNIEXPORT jstring JNICALL Java_com_lanlevio_patchclient_PatchClientJni_getErrorText(JNIEnv *env, jclass cls, jint res)
{
	const char *text;

	switch (res) {
	case R_ALREADY_UP_TO_DATE:
	case R_UPDATED:
		return NULL;
	case R_CANCEL:
		text = "Update cancelled";
		break;
	case R_NETWORK_ERROR:
		text = "Network error: the summary could not be read";
		break;
	case R_DOWNLOAD_ERROR:
		text = "Download error: the file could not be fetched or its size or CRC does not match";
		break;
	case R_INTERNAL_ERROR:
		text = "Internal error: bad arguments or malformed summary";
		break;
	case R_FILER_ERROR:
		text = "File error: no base version installed or the file could not be written";
		break;
	default:
		text = "Unspecified error";
		break;
	}
	return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jstring JNICALL Java_com_lanlevio_patchclient_PatchClientJni_getFile(JNIEnv *env, jclass cls, jstring dir, jstring persistentInfo)
{
	char *d = jstr(env, dir), *info = jstr(env, persistentInfo);
	char name[NAME_MAX + 1], path[PATH_MAX], abs[PATH_MAX];
	const char *r = "";

	if (d != NULL && info != NULL && current_file(d, info, name, sizeof name, path) && realpath(path, abs) != NULL)
		r = abs;
	free(d);
	free(info);
	return (*env)->NewStringUTF(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_lanlevio_patchclient_PatchClientJni_WriteBaseFileUncompress(JNIEnv *env, jclass cls,
		jstring jpath, jlong size, jlong checkSum, jobject provider)
{
	unsigned char in[CHUNK], out[CHUNK];
	char *path = jstr(env, jpath);
	z_stream zs;
	jbyteArray buf;
	jmethodID read;
	jclass c;
	jint n;
	jlong total = 0;
	uLong crc = crc32(0L, Z_NULL, 0);
	int ok = 1, end = 0, r;
	size_t have;
	FILE *f;

	if (path == NULL || provider == NULL) {
		free(path);
		return JNI_FALSE;
	}
	c = (*env)->GetObjectClass(env, provider);
	read = (*env)->GetMethodID(env, c, "read", "([B)I");
	(*env)->DeleteLocalRef(env, c);
	buf = read != NULL ? (*env)->NewByteArray(env, CHUNK) : NULL;
	f = buf != NULL ? fopen(path, "wb") : NULL;
	memset(&zs, 0, sizeof zs);
	if (f == NULL || inflateInit(&zs) != Z_OK) {
		failed(env);
		if (f != NULL) {
			fclose(f);
			unlink(path);
		}
		free(path);
		return JNI_FALSE;
	}
	while (ok && !end) {
		n = (*env)->CallIntMethod(env, provider, read, buf);
		if (failed(env) || n < 0) {
			ok = 0;
			break;
		}
		if (n == 0)
			break;
		if (n > CHUNK)
			n = CHUNK;
		(*env)->GetByteArrayRegion(env, buf, 0, n, (jbyte *)in);
		zs.next_in = in;
		zs.avail_in = (uInt)n;
		do {
			zs.next_out = out;
			zs.avail_out = CHUNK;
			r = inflate(&zs, Z_NO_FLUSH);
			if (r != Z_OK && r != Z_STREAM_END && r != Z_BUF_ERROR) {
				ok = 0;
				break;
			}
			have = CHUNK - zs.avail_out;
			if (fwrite(out, 1, have, f) != have) {
				ok = 0;
				break;
			}
			crc = crc32(crc, out, (uInt)have);
			total += (jlong)have;
			if (r == Z_STREAM_END) {
				end = 1;
				break;
			}
		} while (zs.avail_out == 0);
	}
	inflateEnd(&zs);
	ok = fclose(f) == 0 && ok && end && total == size && crc == (uLong)(checkSum & 0xFFFFFFFFL);
	if (!ok)
		unlink(path);
	free(path);
	return ok ? JNI_TRUE : JNI_FALSE;
}
