// Android build step run by gmavenplus in generate-sources: puts each AAR's classes.jar on the class path,
// links src/main/res with every AAR's res through Debian's aapt v1 at the ids of the given R.java files,
// writes the R classes and hands Robolectric the manifest and the resource APK.
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
String fullRPackage = 'com.mivavik.club.aapt'

// 1. AARs: unzip, put classes.jar on the class path, collect res/ and the manifest package
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def libRes = []
def libPackages = [] as SortedSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                File f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.bytes = zip.getInputStream(e).bytes
            }
        }
        fixLibraryRes(new File(dir, 'res'))
        new File(dir, '.done').text = ''
    }
    File jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        new ZipOutputStream(new FileOutputStream(jar)).close()
    }
    if (a.artifactId == 'arouter-api') jar = jetify(jar, new File(dir, 'classes-jetified.jar'))
    a.file = jar
    a.artifactHandler = handler
    if (a.scope == 'test') return
    File res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) libRes << res
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    if (m.find()) libPackages << m.group(1)
}

// ARouter's compiler and runtime still name three support-library classes: map them to AndroidX in the
// class files' constant pools, as Jetifier does; the compiler runs from javac's processor path
def processorPath = []
project.artifacts.findAll { it.artifactId == 'arouter-annotation' || it.dependencyTrail.any { t -> t.startsWith('com.alibaba:arouter-compiler:') } }.each { a ->
    File f = a.file
    if (a.artifactId == 'arouter-compiler') f = jetify(f, new File(aarRoot, 'arouter-compiler-jetified.jar'))
    processorPath << f.path
    if (a.artifactId != 'arouter-annotation') a.artifactHandler = new DefaultArtifactHandler('processor')
}
project.properties['arouter.processorpath'] = processorPath.join(File.pathSeparator)

File jetify(File jar, File out) {
    def map = ['android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
               'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
               'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
               'android/support/annotation/': 'androidx/annotation/',
               'android.support.v4.app.Fragment': 'androidx.fragment.app.Fragment']
    if (out.exists() && out.lastModified() >= jar.lastModified()) return out
    new ZipFile(jar).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
            zip.entries().each { e ->
                byte[] data = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) data = remapConstants(data, map)
                zos.putNextEntry(new ZipEntry(e.name)); zos.write(data); zos.closeEntry()
            }
        }
    }
    out
}

byte[] remapConstants(byte[] cls, Map<String, String> map) {
    def input = new DataInputStream(new ByteArrayInputStream(cls))
    def bytes = new ByteArrayOutputStream()
    def output = new DataOutputStream(bytes)
    output.writeInt(input.readInt()); output.writeInt(input.readInt())
    int count = input.readUnsignedShort()
    output.writeShort(count)
    for (int i = 1; i < count; i++) {
        int tag = input.readUnsignedByte()
        output.writeByte(tag)
        switch (tag) {
            case 1:
                String s = input.readUTF()
                map.each { k, v -> s = s.replace(k, v) }
                output.writeUTF(s); break
            case [3, 4, 9, 10, 11, 12, 17, 18]: output.writeInt(input.readInt()); break
            case [5, 6]: output.writeLong(input.readLong()); i++; break
            case 15: output.writeByte(input.readUnsignedByte()); output.writeShort(input.readUnsignedShort()); break
            default: output.writeShort(input.readUnsignedShort())   // 7, 8, 16, 19, 20
        }
    }
    output.write(input.readAllBytes())
    bytes.toByteArray()
}

// aapt v1 rejects three aapt2-era forms that AARs hold
void fixLibraryRes(File res) {
    if (!res.exists()) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String dirName = f.parentFile.name
        String t = f.getText('UTF-8'), o = t
        if (dirName.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
            t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/, '<attr name="$1"/>')
        } else if (dirName.startsWith('layout')) {
            t = t.replaceAll(/="@id\//, '="@+id/')
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
}

// 2. the ids that the given R.java files fix: type -> name -> id
def given = [:].withDefault { [:] }
new File(base, 'src/main/java').eachFileRecurse { f ->
    if (f.name != 'R.java') return
    String type = null
    f.eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) { type = c.group(1); return }
        def v = line =~ /public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);/
        if (v.find() && type != 'styleable') given[type][v.group(1)] = Long.decode(v.group(2)) as int
    }
}

// what each res dir defines: type -> R name -> resource name
def defined = [:].withDefault { [:] }
File appRes = new File(base, 'src/main/res')
([appRes] + libRes).findAll { it.exists() }.each { res ->
    res.eachDir { d ->
        String type = d.name.split('-')[0]
        d.eachFile { f ->
            if (type != 'values') {
                String n = f.name.replaceFirst(/\..*$/, '')
                defined[type][n] = n
            }
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            (t =~ /@\+id\/(\w+)/).each { defined['id'][it[1]] = it[1] }
            if (type != 'values') return
            (t =~ /<(\w[\w-]*)((?:\s+[\w:]+="[^"]*")*)\s*\/?>/).each { m ->
                String tag = m[1], attrs = m[2]
                def n = attrs =~ /\bname="([^"]+)"/
                if (!n.find() || n.group(1).startsWith('android:')) return
                if (tag == 'item') { def ty = attrs =~ /\btype="([^"]+)"/; if (!ty.find()) return; tag = ty.group(1) }
                if (tag in ['string-array', 'integer-array']) tag = 'array'
                if (tag in ['enum', 'flag']) tag = 'id'   // aapt v1 makes an id of each enum and flag name
                if (tag in ['string', 'color', 'dimen', 'style', 'attr', 'bool', 'integer', 'array', 'plurals', 'id', 'drawable', 'fraction']) {
                    defined[tag][n.group(1).replace('.', '_')] = n.group(1)
                }
            }
        }
    }
}

// 3. public.xml: every given id that is defined, each type at its given type id; a type with no given id
// gets a free type id above the given ones (slot 0x01 must stay empty for aapt v1), and anim a spare one,
// moved to 0x01 after linking
def typeIds = [:]
given.each { type, names -> typeIds[type] = (names.values().first() >>> 16) & 0xff }
int nextType = (typeIds.values().max() as int) + 1
defined.keySet().toSorted().each { if (!typeIds.containsKey(it)) typeIds[it] = nextType++ }
int animSpare = nextType
typeIds['anim'] = animSpare
def publics = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
def pub = { String type, String name, int id -> publics << "  <public type=\"$type\" name=\"$name\" id=\"0x${Integer.toHexString(id)}\"/>\n" }
defined.keySet().toSorted().each { type ->
    int tid = typeIds[type]
    def pinned = given[type].findAll { defined[type].containsKey(it.key) }
    pinned.each { name, id -> pub(type, defined[type][name], 0x7f000000 | (tid << 16) | (id & 0xffff)) }
    if (pinned.isEmpty()) {
        // one pinned entry keeps the type at its id
        int entry = given[type] ? (given[type].values().collect { it & 0xffff }.max() + 1) : 0
        pub(type, defined[type].values().first(), 0x7f000000 | (tid << 16) | entry)
    }
}
publics << '</resources>\n'

File genRes = new File(target, 'aapt/public-res/values')
genRes.mkdirs()
new File(genRes, 'public.xml').text = publics.toString()
// ids made with @+id in layouts are defined only after public symbols are checked: declare them
new File(genRes, 'ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        defined['id'].keySet().collect { "  <item type=\"id\" name=\"$it\"/>\n" }.join('') + '</resources>\n'

// 4. link
File apk = new File(target, 'aapt/resources.ap_')
File rOut = new File(target, 'aapt/r')
rOut.deleteDir(); rOut.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-F', apk.path, '-J', rOut.path, '--custom-package', fullRPackage,
           '-S', genRes.parentFile.path]
if (appRes.exists()) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
File assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuilder(), out = new StringBuilder()
proc.waitForProcessOutput(out, err)
String aaptLog = out.toString() + err.toString()
if (proc.exitValue() != 0 || aaptLog.contains('ERROR')) {
    fail("aapt failed:\n" + aaptLog)
}

// 5. move anim from its spare type id to 0x01 in resources.arsc, every binary XML and R
moveType(apk, animSpare, 1)
File fullR = new File(rOut, 'R.java')
String rText = fullR.text
        .replaceAll(/0x7f${String.format('%02x', animSpare)}([0-9a-f]{4})/, '0x7f01$1')
        .replace('public static final class', 'public static class')

// 6. every given id that aapt linked must be the id aapt gave
def linked = [:].withDefault { [:] }
String curType = null
rText.eachLine { line ->
    def c = line =~ /static class (\w+)/
    if (c.find()) { curType = c.group(1); return }
    def v = line =~ /public static final int (\w+)=0x([0-9a-f]+);/
    if (v.find()) linked[curType][v.group(1)] = Long.parseLong(v.group(2), 16) as int
}
def diffs = []
given.each { type, names ->
    names.each { name, id ->
        if (linked[type].containsKey(name) && linked[type][name] != id) diffs << "$type/$name: given 0x${Integer.toHexString(id)}, linked 0x${Integer.toHexString(linked[type][name])}"
    }
}
if (diffs) fail("resource ids differ from the given R.java files:\n" + diffs.join('\n'))
int missing = given.collect { type, names -> names.keySet().count { !linked[type].containsKey(it) } }.sum()
log.info("aapt: linked ${apk.name}; given ids kept; ${missing} given resources not defined yet")

// 7. the full R once, and for each library package a small R whose classes extend it
File gen = new File(target, 'generated-sources/aapt')
gen.deleteDir()
File fullDest = new File(gen, fullRPackage.replace('.', '/') + '/R.java')
fullDest.parentFile.mkdirs()
fullDest.text = rText
def nested = (rText =~ /public static class (\w+)/).collect { it[1] }
libPackages.each { pkg ->
    File f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package $pkg;\n\npublic final class R {\n" +
            nested.collect { "    public static final class $it extends ${fullRPackage}.R.$it {}\n" }.join('') + "}\n"
}

// 8. Robolectric reads the manifest and the resource APK from test_config.properties
File cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\nandroid_custom_package=com.mivavik.club\n"

void fail(String msg) { throw new IllegalStateException(msg) }

// --- binary resource rewriting -------------------------------------------------------------------

void moveType(File apk, int from, int to) {
    File tmp = new File(apk.path + '.tmp')
    new ZipFile(apk).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zos ->
            zip.entries().each { e ->
                byte[] data = zip.getInputStream(e).bytes
                if (e.name == 'resources.arsc') data = moveInTable(data, from, to)
                else if (e.name.endsWith('.xml') && data.length > 8 && data[0] == 3 && data[1] == 0) moveInXml(data, from, to)
                ZipEntry n = new ZipEntry(e.name)
                n.method = e.method
                if (e.method == ZipEntry.STORED) {
                    def crc = new CRC32(); crc.update(data)
                    n.size = data.length; n.compressedSize = data.length; n.crc = crc.value
                }
                zos.putNextEntry(n); zos.write(data); zos.closeEntry()
            }
        }
    }
    apk.delete()
    tmp.renameTo(apk)
}

ByteBuffer le(byte[] b) { ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN) }

// a resource id of type `from` becomes the same entry of type `to`; any other value stays
int moveId(int id, int from, int to) {
    (id >>> 16) == (0x7f00 | from) ? (id & 0xffff) | (0x7f00 | to) << 16 : id
}

void fixValue(ByteBuffer b, int at, int from, int to) {
    int type = b.get(at + 3) & 0xff
    if (type in [1, 2, 7, 8]) {
        b.putInt(at + 4, moveId(b.getInt(at + 4), from, to))
    }
}

void moveInXml(byte[] data, int from, int to) {
    ByteBuffer b = le(data)
    int pos = b.getShort(2) & 0xffff
    while (pos < data.length) {
        int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4)
        if (type == 0x0102) {
            int ext = pos + hs
            int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff
            for (int i = 0; i < count; i++) fixValue(b, ext + start + i * asize + 12, from, to)
        } else if (type == 0x0104) {
            fixValue(b, pos + hs + 4, from, to)
        }
        pos += size
    }
}

byte[] moveInTable(byte[] data, int from, int to) {
    ByteBuffer b = le(data)
    int pos = b.getShort(2) & 0xffff
    while (pos < data.length) {
        int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4)
        if (type == 0x0200) {
            byte[] pkg = movePackage(Arrays.copyOfRange(data, pos, pos + size), from, to)
            def o = new ByteArrayOutputStream()
            o.write(data, 0, pos); o.write(pkg); o.write(data, pos + size, data.length - pos - size)
            byte[] r = o.toByteArray()
            le(r).putInt(4, r.length)
            return r
        }
        pos += size
    }
    data
}

byte[] movePackage(byte[] p, int from, int to) {
    ByteBuffer b = le(p)
    int hs = b.getShort(2) & 0xffff, typeStrings = b.getInt(268), keyStrings = b.getInt(276)
    // type names: slot `to` gets the moved type's name
    int poolSize = b.getInt(typeStrings + 4)
    List<String> names = readPool(p, typeStrings)
    while (names.size() < from) names << ''
    String moved = names[from - 1]
    names[from - 1] = names[to - 1]
    names[to - 1] = moved
    byte[] pool = writePool(names, (b.getInt(typeStrings + 16) & 0x100) != 0)
    def o = new ByteArrayOutputStream()
    o.write(p, 0, typeStrings); o.write(pool); o.write(p, typeStrings + poolSize, p.length - typeStrings - poolSize)
    byte[] r = o.toByteArray()
    ByteBuffer n = le(r)
    n.putInt(4, r.length)
    if (keyStrings > typeStrings) n.putInt(276, keyStrings + pool.length - poolSize)
    int pos = hs
    while (pos < r.length) {
        int type = n.getShort(pos) & 0xffff, chs = n.getShort(pos + 2) & 0xffff, size = n.getInt(pos + 4)
        if ((type == 0x0201 || type == 0x0202) && (n.get(pos + 8) & 0xff) == from) n.put(pos + 8, (byte) to)
        if (type == 0x0201) {
            int count = n.getInt(pos + 12), entries = pos + n.getInt(pos + 16)
            for (int i = 0; i < count; i++) {
                int off = n.getInt(pos + chs + i * 4)
                if (off == -1) continue
                int e = entries + off, esize = n.getShort(e) & 0xffff, flags = n.getShort(e + 2) & 0xffff
                if ((flags & 1) != 0) {
                    n.putInt(e + 8, moveId(n.getInt(e + 8), from, to))
                    int maps = n.getInt(e + 12)
                    for (int m = 0; m < maps; m++) fixValue(n, e + esize + m * 12 + 4, from, to)
                } else {
                    fixValue(n, e + esize, from, to)
                }
            }
        }
        pos += size
    }
    r
}

List<String> readPool(byte[] p, int at) {
    ByteBuffer b = le(p)
    int hs = b.getShort(at + 2) & 0xffff, count = b.getInt(at + 8), flags = b.getInt(at + 16), start = b.getInt(at + 20)
    boolean utf8 = (flags & 0x100) != 0
    (0..<count).collect { i ->
        int s = at + start + b.getInt(at + hs + i * 4)
        if (utf8) {
            int q = s
            q += (p[q] & 0x80) ? 2 : 1
            int len = p[q] & 0xff
            if (len & 0x80) { len = ((len & 0x7f) << 8) | (p[q + 1] & 0xff); q += 2 } else q += 1
            new String(p, q, len, 'UTF-8')
        } else {
            int len = b.getShort(s) & 0xffff
            new String(p, s + 2, len * 2, 'UTF-16LE')
        }
    }
}

byte[] writePool(List<String> names, boolean utf8) {
    def body = new ByteArrayOutputStream()
    def offsets = []
    names.each { s ->
        offsets << body.size()
        if (utf8) {
            byte[] u = s.getBytes('UTF-8')
            body.write(s.length()); body.write(u.length); body.write(u); body.write(0)
        } else {
            body.write(s.length() & 0xff); body.write(s.length() >> 8)
            body.write(s.getBytes('UTF-16LE')); body.write(0); body.write(0)
        }
    }
    while (body.size() % 4 != 0) body.write(0)
    int hs = 28, start = hs + names.size() * 4
    ByteBuffer b = ByteBuffer.allocate(start + body.size()).order(ByteOrder.LITTLE_ENDIAN)
    b.putShort((short) 1).putShort((short) hs).putInt(start + body.size()).putInt(names.size()).putInt(0)
    b.putInt(utf8 ? 0x100 : 0).putInt(start).putInt(0)
    offsets.each { b.putInt(it) }
    b.put(body.toByteArray())
    b.array()
}
