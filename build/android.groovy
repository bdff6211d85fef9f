import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
def T = new File(project.build.directory), B = project.basedir
def fw = project.properties['android.framework.res']
def manifest = new File(B, 'src/main/AndroidManifest.xml'), apk = new File(T, 'resources.ap_'), rDir = new File(T, 'generated-sources/r')
def appPkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
def jar = new DefaultArtifactHandler('jar'); jar.addedToClasspath = true; jar.language = 'java'
def fwOut = new StringBuilder(); ['aapt', 'dump', 'resources', fw].execute().waitForProcessOutput(fwOut, new StringBuilder())
def fwAttrs = (fwOut =~ /spec resource 0x\w+ android:attr\/(\w+)/).collect { it[1] } as Set
def newer = [:].withDefault { [] as Set }, resDirs = [], pkgs = [] as LinkedHashSet
// Some AARs (SmartRefreshLayout) still name the support library, which Gradle's jetifier maps to AndroidX at
// build time; do the same to their class files here: the names they use, mapped by prefix.
def supportToX = ['android/support/annotation/': 'androidx/annotation/',
  'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
  'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
  'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager', 'android/support/v4/view/': 'androidx/core/view/',
  'android/support/v4/content/': 'androidx/core/content/', 'android/support/v4/widget/': 'androidx/core/widget/',
  'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView']
def remapper = new groovyjarjarasm.asm.commons.Remapper() {
  String map(String name) { def e = supportToX.find { name.startsWith(it.key) }; e ? e.value + name.substring(e.key.length()) : name } }
def jetify = { File f ->
  def out = new ByteArrayOutputStream(), changed = false
  new ZipFile(f).withCloseable { z -> new java.util.zip.ZipOutputStream(out).withCloseable { zo -> z.entries().each { e ->
    def b = z.getInputStream(e).bytes
    if (e.name.endsWith('.class') && new String(b, 'ISO-8859-1').contains('android/support/')) {
      def w = new groovyjarjarasm.asm.ClassWriter(0)
      new groovyjarjarasm.asm.ClassReader(b).accept(new groovyjarjarasm.asm.commons.ClassRemapper(w, remapper), 0)
      b = w.toByteArray(); changed = true
    }
    zo.putNextEntry(new java.util.zip.ZipEntry(e.name)); zo.write(b); zo.closeEntry() } } }
  if (changed) f.bytes = out.toByteArray()
}
if (!project.artifacts) throw new IllegalStateException('dependencies not resolved')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(T, "aar/${a.groupId}_${a.artifactId}"); dir.deleteDir()
  new ZipFile(a.file).withCloseable { z -> z.entries().findAll { !it.directory }.each { e ->
    def o = new File(dir, e.name); o.parentFile.mkdirs(); o.bytes = z.getInputStream(e).bytes } }
  a.file = new File(dir, 'classes.jar'); a.artifactHandler = jar
  if (!a.groupId.startsWith('androidx')) jetify(a.file)
  if (a.scope == 'test') return
  pkgs << new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
  def res = new File(dir, 'res'); if (!res.list()) return
  resDirs << res
  res.eachDir { d -> def m = d.name =~ /-v(\d+)$/; if (m.find() && (m.group(1) as int) > 29) d.deleteDir() }
  def macros = [:]
  res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
    (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } } }
  res.eachDir { d -> d.eachFileMatch(~/.*\.xml/) { f ->
    def t = f.getText('UTF-8'), t2 = t
    if (macros) {
      t2 = t2.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
      5.times { t2 = t2.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all } }
    }
    if (d.name.startsWith('values')) {
      t2 = t2.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
        .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        .replaceAll(/(?s)<declare-styleable\s+name="([^"]+)"\s*>.*?<\/declare-styleable>/) { all, s ->
          all.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { w, at -> if (at in fwAttrs) return w; newer[s] << at; '' } }
    } else t2 = t2.replace('="@id/', '="@+id/')
    if (t2 != t) f.setText(t2, 'UTF-8')
  } }
}
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', fw,
           '-J', rDir.path, '-F', apk.path, '-S', new File(B, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
pkgs.remove(appPkg); if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
def out = new StringBuilder(), err = new StringBuilder(), p = cmd.execute(); p.waitForProcessOutput(out, err)
if (p.exitValue()) throw new IllegalStateException("aapt failed:\n$out\n$err")
project.addCompileSourceRoot(rDir.path)
if (newer) {
  def rAttr = new URLClassLoader([project.artifacts.find { it.artifactId == 'android-all' }.file.toURI().toURL()] as URL[],
                                 (ClassLoader) null).loadClass('android.R$attr')
  rDir.eachFileRecurse { f -> if (f.name != 'R.java') return
    def t = f.getText('UTF-8')
    newer.each { s, attrs ->
      def m = t =~ /public static final int\[\] ${s} = \{([^}]*)\};/
      if (!m.find()) return
      def ids = m.group(1).split(',')*.trim().findAll().withIndex().collect { v, i -> [Long.decode(v), "o$i"] }
      attrs.each { ids << [(long) rAttr.getField(it).getInt(null), "android_$it"] }
      ids.sort { it[0] }
      def idx = [:]; ids.eachWithIndex { e, i -> idx[e[1]] = i }
      t = t.replaceAll(/public static final int ${s}_(\w+) = (\d+);/) { all, n, i -> "public static final int ${s}_$n = ${idx["o$i"]};" }
      t = t.replace(m.group(0), "public static final int[] $s = { ${ids.collect { String.format('0x%08x', it[0]) }.join(', ')} };" +
                    attrs.collect { "\n public static final int ${s}_android_$it = ${idx["android_$it"]};" }.join())
    }
    f.setText(t, 'UTF-8') } }
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\nandroid_custom_package=$appPkg\n"
